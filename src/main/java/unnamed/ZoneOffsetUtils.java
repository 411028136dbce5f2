/*
 * Builds and parses UTC offsets as UtcOffset wrappers around java.time.ZoneOffset, turning
 * java.time errors into IllegalArgumentException or DateTimeFormatException. Three formats are
 * created lazily on first use and kept. zoneOffsetFromParts chooses how to build the offset from
 * which parts are given, and parseZoneOffset parses text with a supplied formatter.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import kotlinx.datetime.DateTimeFormatException;

public abstract class ZoneOffsetUtils {
  public static final SynchronizedLazy primaryFormat = FileUtil.lazyOf(ParserKind.VARIANT_10);

  public static final SynchronizedLazy secondaryFormat = FileUtil.lazyOf(ParserKind.VARIANT_11);

  public static final SynchronizedLazy tertiaryFormat = FileUtil.lazyOf(ParserKind.VARIANT_12);

  public static final UtcOffset zoneOffsetFromParts(Integer hours, Integer minutes, Integer seconds) {
    try {
      UtcOffset result;
      // When hours are given, missing minutes and seconds count as 0, and java.time requires all
      // parts to share a sign and stay in range. For example, (5, 30, null) gives +05:30.
      if (hours != null) {
        Object companion = UtcOffset.Companion;
        int minutePart = (minutes != null ?
                     minutes.intValue() : 0);
        int secondPart = (seconds != null ? seconds.intValue() : 0);
        ZoneOffset out = ZoneOffset.ofHoursMinutesSeconds(hours, minutePart, secondPart);
        Intrinsics.checkNotNullExpressionValue(out, "ofHoursMinutesSeconds(...)");
        result = new UtcOffset(out);
      } else if (minutes != null) {
        Object companion = UtcOffset.Companion;
        // When only minutes are given, they are split into hours and minutes: 90 becomes 1 h 30
        // min, and -90 becomes -1 h -30 min, because Java division truncates toward zero and so
        // keeps the signs matched.
        int hourPart = minutes.intValue() / 60;
        int minutePart = minutes.intValue() % 60;
        int secondPart = (seconds != null ? seconds.intValue() : 0);
        ZoneOffset out = ZoneOffset.ofHoursMinutesSeconds(hourPart, minutePart, secondPart);
        Intrinsics.checkNotNullExpressionValue(out, "ofHoursMinutesSeconds(...)");
        result = new UtcOffset(out);
      } else {
        Object companion = UtcOffset.Companion;
        // Seconds alone are used as the total offset, and no parts at all give a zero offset.
        int totalSeconds = (seconds != null ? seconds.intValue() : 0);
        ZoneOffset out = ZoneOffset.ofTotalSeconds(totalSeconds);
        Intrinsics.checkNotNullExpressionValue(out, "ofTotalSeconds(...)");
        result = new UtcOffset(out);
      }
      return result;
    } catch (DateTimeException e) {
      // Out-of-range parts, including offsets beyond ±18 hours, surface as
      // IllegalArgumentException.
      throw new IllegalArgumentException(e);
    }
  }

  public static final UtcOffset parseZoneOffset(String string, DateTimeFormatter formatter) {
    try {
      ZoneOffset offset = (ZoneOffset) formatter.parse(string, new ZoneOffsetQuery());
      return new UtcOffset(offset);
    } catch (DateTimeException e) {
      // Parse failures are DateTimeExceptions and are rethrown as DateTimeFormatException.
      throw new DateTimeFormatException(e);
    }
  }

}
