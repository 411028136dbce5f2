package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public abstract class TimeFormats2 {
    public static final TimeZone UTC;

    static {
        TimeZone timeZone = TimeZone.getTimeZone("GMT+00:00");
        CommonUtils3.checkNotNullNamed(timeZone, "getTimeZone(...)");
        UTC = timeZone;
        TimeZone timeZone2 = TimeZone.getTimeZone("GMT+02:00");
        CommonUtils3.checkNotNullNamed(timeZone2, "getTimeZone(...)");
    }

    public static final synchronized String formatDate(long j, TimeZone timeZone) {
        String format;
        CommonUtils3.checkParameterNotNull(timeZone, "timeZone");
        Locale locale = Locale.US;
        CommonUtils3.checkParameterNotNull(locale, "locale");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", locale);
        simpleDateFormat.setTimeZone(timeZone);
        format = simpleDateFormat.format(Long.valueOf(j));
        CommonUtils3.checkNotNullNamed(format, "format(...)");
        return format;
    }
}
