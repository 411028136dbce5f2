package unnamed;

/**
 * State checks that throw IllegalStateException when the condition does not hold. The message,
 * where given, comes first.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void check(String message, boolean expression) {
        checkState(message, expression);
    }
}
