package unnamed;

/**
 * Number parsing that falls back to a default instead of throwing.
 */
public final class ParseUtils {
    private ParseUtils() {
    }

    /**
     * The decimal int in text, or defaultValue when text is not one.
     */
    public static int parseIntOrDefault(int defaultValue, String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
