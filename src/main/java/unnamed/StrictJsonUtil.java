package unnamed;

/**
 * Shared steps of the generated hashCode and toString methods.
 */
public final class StrictJsonUtil {
    /** Adds the hash of an int field to the running hash, then multiplies by the factor. */
    public static int combineIntHash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** Adds the hash of a String field to the running hash, then multiplies by the factor. */
    public static int combineHash(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static String appendAndBuild(StringBuilder sb, String value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
