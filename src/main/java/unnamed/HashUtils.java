package unnamed;

import java.util.Objects;

/**
 * Shared steps of the models' hashCode and toString and of error messages: each hash step adds a
 * field's hash to the running value and multiplies by the factor, in the order a data class
 * combines its fields; each string step appends to a builder or a prefix and returns the text.
 */
public final class HashUtils {
    public static int combine(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    public static int combine(int acc, int factor, long value) {
        return (acc + Long.hashCode(value)) * factor;
    }

    public static int combine(int acc, int factor, String value) {
        return (acc + value.hashCode()) * factor;
    }

    public static int combineInt(int value, int acc, int factor) {
        return combine(value, acc, factor);
    }

    public static int combineIntHash(int value, int acc, int factor) {
        return combine(value, acc, factor);
    }

    public static int hashInt(int value, int acc, int factor) {
        return combine(value, acc, factor);
    }

    public static int mixInt(int value, int acc, int factor) {
        return combine(value, acc, factor);
    }

    public static int combineLong(int acc, int factor, long value) {
        return combine(acc, factor, value);
    }

    public static int combineLongHash(int acc, int factor, long value) {
        return combine(acc, factor, value);
    }

    public static int mixLong(int acc, int factor, long value) {
        return combine(acc, factor, value);
    }

    public static int combineString(int acc, int factor, String value) {
        return combine(acc, factor, value);
    }

    public static int hash(int acc, int factor, String value) {
        return combine(acc, factor, value);
    }

    public static int accumulate(int acc, int factor, String value) {
        return combine(acc, factor, value);
    }

    public static int mixString(int acc, int factor, String value) {
        return combine(acc, factor, value);
    }

    public static int combineBoolean(int acc, boolean value, int factor) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    public static int hashBoolean(int acc, boolean value, int factor) {
        return combineBoolean(acc, value, factor);
    }

    public static String appendAndBuild(StringBuilder sb, String value, char end) {
        return appendChar(sb, value, end).toString();
    }

    public static StringBuilder appendChar(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb;
    }

    public static String buildString(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finishString(StringBuilder sb, String value, String end) {
        return buildString(sb, value, end);
    }

    public static String finishToString(StringBuilder sb, String value, String end) {
        return buildString(sb, value, end);
    }

    public static String concat(String first, String second, String third) {
        return MessageFormatter.concat(first, second, third);
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String describeIndex(int index, String prefix) {
        return concat(index, prefix);
    }

    public static String messageWithIndex(int index, String prefix) {
        return concat(index, prefix);
    }

    public static String buildMessage(int value, String prefix) {
        return concat(value, prefix);
    }

    public static String prefixed(int value, String prefix) {
        return concat(value, prefix);
    }

    public static void verify(Object value) {
        Objects.requireNonNull(value);
    }

    public static void requireType(Object value) {
        verify(value);
    }

    public static void checkElement(Object value) {
        verify(value);
    }
}
