package unnamed;

/**
 * String building helpers: a value after a prefix, parts joined in order, parts appended to a
 * builder.
 */
public final class StringConcat {

    /**
     * The prefix followed by the value, e.g. (3, "type=") gives "type=3".
     */
    public static String append(int value, String prefix) {
        return prefix + value;
    }

    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /**
     * The parts in order, each as String.valueOf gives it.
     */
    public static String concat(Object... parts) {
        return builder(parts).toString();
    }

    public static String join(Object... parts) {
        return builder(parts).toString();
    }

    public static StringBuilder builder(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static StringBuilder builderOf(Object... parts) {
        return builder(parts);
    }

    /**
     * Appends the two parts to the builder and returns its whole text.
     */
    public static String append(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String appendAll(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String finish(StringBuilder sb, Object text, char last) {
        return sb.append(text).append(last).toString();
    }
}
