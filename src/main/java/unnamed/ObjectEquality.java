package unnamed;

/**
 * Equality of two possibly null objects, as the generated equals methods use it.
 */
public final class ObjectEquality {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
