package unnamed;

import android.util.Log;

/**
 * One level of the measurement logger (MeasurementLogger's triggerLog, backgroundLog, ...): a message, with its
 * values after it, goes to the platform log under the logger's tag when that level is loggable.
 */
public final class LogChannel {
    public final MeasurementLogger logger;
    public final int level;

    public LogChannel(MeasurementLogger logger, int level) {
        this.logger = logger;
        this.level = level;
    }

    public void info(String message) {
        write(message);
    }

    public void logValue(Object value, String message) {
        write(message + ": " + value);
    }

    public void check(Object value, Object value2, String message) {
        write(message + ": " + value + ", " + value2);
    }

    /** The message alone (ComponentListener.sendEvent with no or more than three values). */
    public void log(String message) {
        write(message);
    }

    /** One value after the message (TypedComponentListener's error and warning logs). */
    public void logWith(Object value, String message) {
        logOne(value, message);
    }

    /** One value after the message. */
    public void logOne(Object value, String message) {
        write(message + ": " + value);
    }

    /** Two values after the message. */
    public void logTwo(Object value, Object value2, String message) {
        write(message + ": " + value + ", " + value2);
    }

    /** logTwo under the name the database checks (AppUtils.verifyTable) use. */
    public void logPair(Object value, Object value2, String message) {
        logTwo(value, value2, message);
    }

    /** Three values after the message. */
    public void logThree(String message, Object value, Object value2, Object value3) {
        write(message + ": " + value + ", " + value2 + ", " + value3);
    }

    private void write(String line) {
        if (logger.isLoggable(level)) {
            Log.println(level, logger.tag, line);
        }
    }
}
