/*
 * Static pass-throughs to TextView, PrecomputedText and ICU DecimalFormatSymbols calls, so callers
 * reach them through one class. asCharSequence only widens the type, because PrecomputedText is
 * itself a CharSequence.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public abstract class TextViewCompatHelper {

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static CharSequence asCharSequence(PrecomputedText text) {
        return text;
    }

    public static void setFirstBaselineHeight(
            TextView textView, int lineHeight) {
        textView.setFirstBaselineToTopHeight(lineHeight);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols dfs) {
        return dfs.getDigitStrings();
    }
}
