package unnamed;

/** What hands the measurement logger to the script log function (ComponentListener.sendEvent). */
public interface LoggerHost {
    MeasurementLogger getLogger();
}
