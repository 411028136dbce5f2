package unnamed;

import kotlin.text.StringsKt;

/** Case-sensitive substring test. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
