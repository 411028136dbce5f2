package unnamed;

public interface SensorEventHandler extends BaseHandler {
    void onClosed(SeparatorMode separatorMode);

    void onError(SeparatorMode separatorMode);

    void onOpened(SeparatorMode separatorMode);

    void onSession(PipelineStage pipelineStage);
}
