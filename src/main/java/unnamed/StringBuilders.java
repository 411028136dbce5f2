package unnamed;

/**
 * Shared steps of toString: append a value and a closing text to a builder and return the text,
 * or start a builder from a text and a suffix.
 */
public final class StringBuilders {
    public static String format(StringBuilder sb, int value, String end) {
        return MessageFormatter.format(sb, (long) value, end);
    }

    public static StringBuilder startWith(String text, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        sb.append(suffix);
        return sb;
    }
}
