package unnamed;

import kotlin.text.StringsKt;

/**
 * Shared string helpers: finishing a builder with a value and a closing text, concatenation, and
 * the Kotlin blank/contains checks.
 */
public final class StringHelper {

    public static String appendAndBuild(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAll(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String join(String start, String middle, String end) {
        return start + middle + end;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean contains(String text, String other) {
        return StringsKt.contains(text, other, false);
    }
}
