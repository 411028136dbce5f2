package unnamed;

import kotlin.ResultKt;

/**
 * The result and rounding helpers that compiled Kotlin code calls (Kotlin's ResultKt and
 * roundToInt), and the seconds format of the location-lock log.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** The failed result that a continuation is resumed with. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Rethrows the exception of a failed result; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Seconds as the location-lock log writes them, with one decimal (4500 ms gives "4.5"). */
    public static String formatSeconds(double seconds) {
        return String.format(java.util.Locale.US, "%.1f", seconds);
    }

    /** Rounds half up to the nearest int; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
