/*
 * Thin front end over the shared FLogDefaultLoggingDelegate for error, warn and verbose messages.
 * Each method first calls isLoggable with the Android level numbers: 6 for error, 5 for warn and 2
 * for verbose. Only then does it build a tag and format the message, so a disabled level costs no
 * String.format call. Tags come from the caller's class simple name or from an explicit string.
 * Formatting passes a null Locale, so no localization is applied.
 */
package unnamed;

import com.facebook.common.logging.FLogDefaultLoggingDelegate;

import java.util.Locale;

public abstract class LogHelper {
    public static final FLogDefaultLoggingDelegate logger = FLogDefaultLoggingDelegate.getInstance();

    /**
     * Unlike the formatting methods, this one logs message unchanged, so percent signs need no
     * escaping.
     */
    public static void error(Class<?> clazz, String message) {
        FLogDefaultLoggingDelegate logger = LogHelper.logger;
        if (logger.isLoggable(6)) {
            FLogDefaultLoggingDelegate logBridge = logger;
            String simpleName = clazz.getSimpleName();
            logBridge.getClass();
            logger.e(simpleName, message);
        }
    }

    /**
     * s is used as the tag verbatim, and the throwable is passed to e() together with the
     * unformatted message.
     */
    public static void errorWithThrowable(String s, String message, Throwable throwable) {
        FLogDefaultLoggingDelegate logger = LogHelper.logger;
        if (logger.isLoggable(6)) {
            logger.getClass();
            logger.e(s, message, throwable);
        }
    }

    /**
     * pattern is formatted with o as its only argument. A pattern with more specifiers than
     * arguments throws MissingFormatArgumentException.
     */
    public static void verboseWithArg(Class<?> clazz, Object o, String pattern) {
        FLogDefaultLoggingDelegate logger = LogHelper.logger;
        if (logger.isLoggable(2)) {
            String name = clazz.getSimpleName();

            String message = String.format((Locale) null, pattern, o);

            logger.getClass();
            logger.v(name, message);
        }
    }
    /**
     * message is the pattern; integer fills the first specifier and o the second. For example, "%d
     * items in %s" with 3 and "cache" logs "3 items in cache".
     */
    public static void verboseWithTwoArgs(Class<?> clazz, String message, Integer integer, Object o) {
        FLogDefaultLoggingDelegate logger = LogHelper.logger;
        if (logger.isLoggable(2)) {
            String name = clazz.getSimpleName();

            String format = String.format((Locale) null, message, integer, o);

            logger.getClass();
            logger.v(name, format);
        }
    }

    public static void verboseWithThreeArgs(Class<?> clazz, String message, Integer integer, Object o1, Object o2) {
        FLogDefaultLoggingDelegate logger = LogHelper.logger;
        if (logger.isLoggable(2)) {
            // The message is formatted before the inner check, which tests the same level again,
            // so both checks must pass for the line to reach v().
            String format = String.format((Locale) null, message, integer, o1, o2);

            if (logger.isLoggable(2)) {
                String name = clazz.getSimpleName();

                logger.getClass();
                logger.v(name, format);
            }
        }
    }

    /**
     * objects is passed as the varargs array, so its elements fill the specifiers in order.
     */
    public static void warn(Class<?> clazz, String message, Object... objects) {
        FLogDefaultLoggingDelegate logger = LogHelper.logger;
        if (logger.isLoggable(5)) {
            String name = clazz.getSimpleName();

            String formatted = String.format((Locale) null, message, objects);
            logger.getClass();
            logger.w(name, formatted);
        }
    }

    /**
     * The tag is always LogHelper's simple name, whoever the caller is.
     */
    public static void warnWithException(Exception exception, String message, Object... objects) {
        FLogDefaultLoggingDelegate logger = LogHelper.logger;
        if (logger.isLoggable(5)) {

            String formatted = String.format((Locale) null, message, objects);

            if (logger.isLoggable(5)) {
                String name = LogHelper.class.getSimpleName();
                logger.getClass();
                logger.w(name, formatted, exception);
            }
        }
    }

    /**
     * x is used as the tag verbatim, and y is the pattern formatted with z.
     */
    public static void warnWithTag(String x, String y, Object... z) {
        FLogDefaultLoggingDelegate logger = LogHelper.logger;
        if (logger.isLoggable(5)) {
            String formatted = String.format((Locale) null, y, z);
            logger.getClass();
            logger.w(x, formatted);
        }
    }

    /**
     * Same as warnWithTag, but at error level 6 and sent through e().
     */
    public static void errorWithTag(String x, String y, Object... z) {
        FLogDefaultLoggingDelegate logger = LogHelper.logger;
        if (logger.isLoggable(6)) {
            String formatted = String.format((Locale) null, y, z);
            logger.getClass();
            logger.e(x, formatted);
        }
    }
}
