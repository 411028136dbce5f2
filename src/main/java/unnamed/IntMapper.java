package unnamed;

/**
 * Turns a held value into its int code: numbers give their int value, enum constants their
 * ordinal, booleans 1/0, and null gives 0.
 */
public final class IntMapper {
    private IntMapper() {
    }

    public static int map(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).ordinal();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        throw new IllegalArgumentException("No int code for " + value.getClass().getName());
    }
}
