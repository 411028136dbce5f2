package unnamed;

import kotlin.text.StringsKt;

/** Prefix test of a string, optionally ignoring case. */
public final class StringPrefixes {
    private StringPrefixes() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
