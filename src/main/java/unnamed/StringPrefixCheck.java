package unnamed;

/** Prefix replacement for OemPowerPolicy's build-number parsing. */
public final class StringPrefixCheck {
    private StringPrefixCheck() {
    }

    /** The text with its leading prefix replaced by replacement; the text itself when it does not start with prefix. */
    public static String replacePrefix(String text, String prefix, String replacement) {
        return text.startsWith(prefix) ? replacement + text.substring(prefix.length()) : text;
    }
}
