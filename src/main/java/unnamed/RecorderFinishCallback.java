package unnamed;

/**
 * Set on the CPU load recorder's writer when a trip recorder stops while that writer is still
 * writing: once it is done, the recording is finished on the background threads, as
 * TripRecorder.start's stop path does at once when nothing is being written.
 */
public final class RecorderFinishCallback implements Runnable {
    public final TripRecorder recorder;
    public final CrashDetectHelper sensorRecorder;
    public final MultiTaskHandler handler;

    public RecorderFinishCallback(TripRecorder recorder, CrashDetectHelper sensorRecorder, MultiTaskHandler handler) {
        this.recorder = recorder;
        this.sensorRecorder = sensorRecorder;
        this.handler = handler;
    }

    @Override
    public void run() {
        AppComponent.getInstance().post(new TaskRunnable4(recorder, sensorRecorder, handler, 0));
    }
}
