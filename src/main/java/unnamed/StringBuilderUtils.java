package unnamed;

/**
 * Shared tails of the generated toString methods: append the last value and the closing text,
 * then build the string.
 */
public final class StringBuilderUtils {
    public static String appendAndClose(StringBuilder sb, boolean value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    public static String appendTail(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
