package unnamed;

/** The measurement app's logger host held by ComponentListener's script log role: holds its logger and hands it back. */
public final class AppId implements LoggerHost {
    public final MeasurementLogger logger;

    public AppId(MeasurementLogger logger) {
        this.logger = logger;
    }

    @Override
    public MeasurementLogger getLogger() {
        return logger;
    }
}
