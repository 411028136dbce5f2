package unnamed;

import android.text.TextUtils;

/** Null-or-empty checks of text. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmptyText(String text) {
        return TextUtils.isEmpty(text);
    }
}
