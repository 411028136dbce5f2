package unnamed;

import java.util.Locale;

/**
 * Static logging wrappers. Each one checks the level first, so a disabled level does no
 * formatting. Levels used are 6 for error, 5 for warn and 2 for verbose.
 */
public abstract class LogHelper {
    public static final SurveyTask logger = SurveyTask.INSTANCE;

    public static void error(Class<?> clazz, String message) {
        SurveyTask logger = LogHelper.logger;
        if (logger.isAboveThreshold(6)) {
            SurveyTask logBridge = logger;
            String simpleName = clazz.getSimpleName();
            logBridge.getClass();
            SurveyTask.logUnknown(simpleName, 6, message);
        }
    }

    /**
     * s is used as the tag exactly as given.
     */
    public static void errorWithThrowable(String s, String message, Throwable throwable) {
        SurveyTask logger = LogHelper.logger;
        if (logger.isAboveThreshold(6)) {
            logger.getClass();
            SurveyTask.logUnknownError(6, s, message, throwable);
        }
    }

    public static void verboseWithArg(Class<?> clazz, Object o, String pattern) {
        SurveyTask logger = LogHelper.logger;
        if (logger.isAboveThreshold(2)) {
            String name = clazz.getSimpleName();

            // A null Locale means no localization is applied. The pattern must match the number of
            // arguments, or String.format throws.
            String message = String.format((Locale) null, pattern, o);

            logger.getClass();
            SurveyTask.logUnknown(name, 2, message);
        }
    }
    public static void verboseWithTwoArgs(Class<?> clazz, String message, Integer integer, Object o) {
        SurveyTask logger = LogHelper.logger;
        if (logger.isAboveThreshold(2)) {
            String name = clazz.getSimpleName();

            String format = String.format((Locale) null, message, integer, o);

            logger.getClass();
            SurveyTask.logUnknown(name, 2, format);
        }
    }

    public static void verboseWithThreeArgs(Class<?> clazz, String message, Integer integer, Object o1, Object o2) {
        SurveyTask logger = LogHelper.logger;
        if (logger.isAboveThreshold(2)) {
            String format = String.format((Locale) null, message, integer, o1, o2);

            if (logger.isAboveThreshold(2)) {
                String name = clazz.getSimpleName();

                logger.getClass();
                SurveyTask.logUnknown(name, 2, format);
            }
        }
    }

    public static void warn(Class<?> clazz, String message, Object... objects) {
        SurveyTask logger = LogHelper.logger;
        if (logger.isAboveThreshold(5)) {
            String name = clazz.getSimpleName();

            String formatted = String.format((Locale) null, message, objects);
            logger.getClass();
            SurveyTask.logUnknown(name, 5, formatted);
        }
    }

    /**
     * The tag is always LogTag's simple name, whoever the caller is.
     */
    public static void warnWithException(Exception exception, String message, Object... objects) {
        SurveyTask logger = LogHelper.logger;
        if (logger.isAboveThreshold(5)) {

            String formatted = String.format((Locale) null, message, objects);

            if (logger.isAboveThreshold(5)) {
                String name = LogTag.class.getSimpleName();
                logger.getClass();
                SurveyTask.logUnknownError(5, name, formatted, exception);
            }
        }
    }

    /**
     * x is used as the tag exactly as given, and y is the format pattern for z.
     */
    public static void warnWithTag(String x, String y, Object... z) {
        SurveyTask logger = LogHelper.logger;
        if (logger.isAboveThreshold(5)) {
            String formatted = String.format((Locale) null, y, z);
            logger.getClass();
            SurveyTask.logUnknown(x, 5, formatted);
        }
    }

    public static void errorWithTag(String x, String y, Object... z) {
        SurveyTask logger = LogHelper.logger;
        if (logger.isAboveThreshold(6)) {
            String formatted = String.format((Locale) null, y, z);
            logger.getClass();
            SurveyTask.logUnknown(x, 6, formatted);
        }
    }
}
