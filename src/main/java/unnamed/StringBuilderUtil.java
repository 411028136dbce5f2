package unnamed;

/**
 * Shared tails of the generated toString and file-name builders: append the last value and the
 * closing text, then build the string.
 */
public final class StringBuilderUtil {
    public static String appendIntAndBuild(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    public static String appendTail(StringBuilder sb, long value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
