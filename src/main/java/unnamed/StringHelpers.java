package unnamed;

/**
 * Shared string steps: joining two texts, closing a builder after a value, and the check that a
 * split limit is not negative.
 */
public final class StringHelpers {
    public static String concat(String first, String second) {
        return MessageFormatter.concat(first, second);
    }

    public static String appendClosing(StringBuilder sb, boolean value, String end) {
        return MessageFormatter.format(sb, value, end);
    }

    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}
