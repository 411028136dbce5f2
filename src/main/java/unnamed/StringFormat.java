package unnamed;

/**
 * Small helpers the compiled data classes and strings share: one step of a data class hashCode
 * (the hash so far plus the value's hash, times the multiplier, under the name each caller uses)
 * and plain string building.
 */
public final class StringFormat {

    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combine(int hash, boolean value, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineString(int hash, int multiplier, String value) {
        return combine(hash, multiplier, value);
    }

    public static int combineBoolean(int hash, boolean value, int multiplier) {
        return combine(hash, value, multiplier);
    }

    public static int combineLong(int hash, int multiplier, long value) {
        return combine(hash, multiplier, value);
    }

    public static int hashLong(int hash, int multiplier, long value) {
        return combine(hash, multiplier, value);
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return combine(hash, multiplier, value);
    }

    public static String appendAndClose(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendValue(StringBuilder sb, String value, String end) {
        return appendAndClose(sb, value, end);
    }

    public static String formatIndexed(int index, String prefix) {
        return prefix + index;
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static String format(String start, String middle, String end) {
        return start + middle + end;
    }

    public static String concat(String start, String middle, String end) {
        return format(start, middle, end);
    }

    public static String join(String start, String middle, String end) {
        return format(start, middle, end);
    }

    /**
     * Dereferences a value that may not be there: a null throws NullPointerException.
     */
    public static void unexpected(Object value) {
        value.getClass();
    }
}
