/*
 * Shared US-locale formatter for time of day with milliseconds, e.g. 14:03:07:045.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class TimeFormats {
    public static final SimpleDateFormat TIME_FORMAT;

    static {
        TIME_FORMAT = new SimpleDateFormat("HH:mm:ss:SSS", Locale.US);
    }
}
