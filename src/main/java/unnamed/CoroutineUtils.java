package unnamed;

import kotlin.ResultKt;

/**
 * The result and rounding helpers that compiled Kotlin code calls (Kotlin's ResultKt and
 * roundToInt).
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

    /** Rounds half up to the nearest int; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
