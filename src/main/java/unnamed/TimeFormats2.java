/*
 * Holds a UTC time zone and formats epoch milliseconds as text in a given time zone, using a US
 * locale.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public abstract class TimeFormats2 {
    public static final TimeZone UTC;

    static {
        TimeZone timeZone = TimeZone.getTimeZone("GMT+00:00");
        Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
        UTC = timeZone;
        TimeZone timeZone2 = TimeZone.getTimeZone("GMT+02:00");
        Intrinsics.checkNotNullExpressionValue(timeZone2, "getTimeZone(...)");
    }

    /**
     * Builds a new SimpleDateFormat on every call, sets it to timeZone and formats j as
     * milliseconds since the epoch. For example, j = 0 with UTC is the epoch instant itself. The
     * method is synchronized on the class.
     */
    public static final synchronized String formatDate(long j, TimeZone timeZone) {
        String format;
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullParameter(locale, "locale");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", locale);
        simpleDateFormat.setTimeZone(timeZone);
        format = simpleDateFormat.format(Long.valueOf(j));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
