/*
 * Static helpers that format durations, timestamps and dates as text, plus a cached Gson set up
 * with an ISO-style date pattern. Pattern-based formatting goes through createDateFormat, which
 * makes a new SimpleDateFormat on each call, so no formatter instance is shared. getGson keeps its
 * instance in gsonCache keyed by the date pattern, and its synchronized modifier serializes access
 * to that map.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateUtils {

    /**
     * Maps a date pattern to the Gson built for it. getGson uses only one key, so the map holds at
     * most one entry.
     */
    public static final HashMap gsonCache;

    static {
        TimeZone timeZone = TimeZone.getTimeZone("GMT+00:00");
        Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
        TimeZone timeZone2 = TimeZone.getTimeZone("GMT+02:00");
        Intrinsics.checkNotNullExpressionValue(timeZone2, "getTimeZone(...)");
        gsonCache = new HashMap();
    }

    /**
     * Produces hh:mm plus hrs when there are whole hours, otherwise mm:ss plus min or sec. For
     * example, 3725 gives 01:02hrs with the seconds dropped, 125 gives 02:05min and 42 gives
     * 00:42sec.
     */
    public static final String formatDuration(long durationSeconds) {
        int hours = (int) (durationSeconds / 3600);
        long sixty = 60;
        // Minutes wrap at 60 because the modulo takes out whole hours.
        int minutes = (int) ((durationSeconds / sixty) % sixty);
        int seconds = (int) (((durationSeconds - (hours * 3600)) - (minutes * 60)) % sixty);
        String suffix;
        StringBuilder builder = new StringBuilder();
        if (hours > 0) {
            suffix = "hrs";
        } else if (minutes > 0) {
            suffix = "min";
        } else {
            suffix = "sec";
        }
        if (hours > 0) {
            // Hours are padded only below 10, so a value of 100 or more prints in full.
            if (hours < 10) {
                builder.append("0");
            }
            builder.append(hours);
            builder.append(":");
        }
        if (minutes < 10) {
            builder.append("0");
        }
        builder.append(minutes);
        if (hours == 0) {
            builder.append(":");
            if (seconds < 10) {
                builder.append("0");
            }
            builder.append(seconds);
        }
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string.concat(suffix);
    }

    /**
     * Formats with Locale.US in the default time zone of a new SimpleDateFormat. DateFormat.format
     * accepts the boxed Long as epoch milliseconds.
     */
    public static final synchronized String formatTimestamp(long time, String pattern) {
        String strFormat = createDateFormat(pattern, Locale.US).format(Long.valueOf(time));
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
        return strFormat;
    }

    public static final synchronized String formatDate(Date date, String pattern, Locale locale) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(locale, "locale");
        String strFormat = createDateFormat(pattern, locale).format(date);
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
        return strFormat;
    }

    /**
     * A null date means the current time. The pattern gives a two-digit day, an abbreviated
     * English month name and a four-digit year.
     */
    public static String formatDayMonthYear(Date date) {
        Object[] objArr = new Object[1];
        if (date == null) {
            date = new Date();
        }
        objArr[0] = date;
        return String.format(Locale.US, "%1$td %1$tb %1$tY", Arrays.copyOf(objArr, 1));
    }

    public static final SimpleDateFormat createDateFormat(String pattern, Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        return new SimpleDateFormat(pattern, locale);
    }

    /**
     * The first call builds and stores the Gson, and later calls return that same instance.
     */
    public static final synchronized Gson getGson() {
        HashMap map = gsonCache;
        Gson gsonCreate;
        if (map.containsKey("yyyy-MM-dd'T'HH:mm:ssXXX")) {
            Object obj = map.get("yyyy-MM-dd'T'HH:mm:ssXXX");
            Intrinsics.checkNotNull(obj);
            return (Gson) obj;
        }
        gsonCreate = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create();
        map.put("yyyy-MM-dd'T'HH:mm:ssXXX", gsonCreate);
        Intrinsics.checkNotNull(gsonCreate);
        return gsonCreate;
    }

    /**
     * A null date means now. %Tp also takes the first argument, giving a two-digit 12-hour hour,
     * minutes and an upper-case AM or PM marker.
     */
    public static String formatTime12(Date date) {
        Object[] objArr = new Object[1];
        if (date == null) {
            date = new Date();
        }
        objArr[0] = date;
        return String.format(Locale.US, "%1$tI:%1$tM %Tp", Arrays.copyOf(objArr, 1));
    }

    public static String formatMediumDate(Date date, Locale locale) {
        String strFormat;
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(locale, "locale");
        long time = date.getTime();
        // Style 2 is DateFormat.MEDIUM, the locale's medium-length date form.
        strFormat = (DateFormat.getDateInstance(2, locale)).format(Long.valueOf(time));
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
        return strFormat;
    }

    /**
     * Delegates to formatDate with Locale.US, so the offset follows the five-letter Z pattern in
     * the default time zone.
     */
    public static String toIso8601(Date date) {
        return formatDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
    }
}
