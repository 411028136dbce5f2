package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The null checks that the code makes before it uses a value. */
public final class NullChecks {
    private NullChecks() {
    }

    /** A parameter that must not be null: NullPointerException naming the parameter. */
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Returns the value, or throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** The result of the named expression must not be null. */
    public static void checkNotNullNamed(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static <T> T requireNonNull(T value, String message) {
        return checkNotNull(value, message);
    }
}
