package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null, bounds and equality checks and the number parsing that compiled Kotlin code runs
 * (Kotlin's Intrinsics and its String-to-number conversions).
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /** A parameter declared non-null was given null: throws naming the parameter. */
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** A platform value read as non-null was null: throws naming the expression. */
    public static void checkNotNullNamed(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void verify(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The range from..to must lie within 0..size and not run backwards. */
    public static void checkBounds(int size, int from, int to) {
        if (from < 0 || to > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + from + ", toIndex: " + to + ", size: " + size);
        }
        if (from > to) {
            throw new IllegalArgumentException("fromIndex: " + from + " > toIndex: " + to);
        }
    }

    /** Joins the two as prefix then suffix (the suffix comes first in the arguments). */
    public static String concat(Object suffix, String prefix) {
        return prefix + suffix;
    }

    public static double parseDouble(String text) {
        return Double.parseDouble(text);
    }

    public static float parseFloat(String text) {
        return Float.parseFloat(text);
    }
}
