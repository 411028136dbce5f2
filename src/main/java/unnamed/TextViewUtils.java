/*
 * Static pass-throughs that read or set a TextView's line break strategy, hyphenation frequency,
 * and compound drawable tint list and tint mode. Each one directly calls the TextView method of
 * the same name.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.TextView;

public abstract class TextViewUtils
{
    /**
     * The value is passed through unchecked. These TextView methods exist from API 23, so callers
     * must check the SDK level first.
     */
    public static void setBreakStrategy(TextView obj, int v) {
        obj.setBreakStrategy(v);
    }

    public static void setHyphenationFrequency(TextView obj, int v) {
        obj.setHyphenationFrequency(v);
    }

    public static int getBreakStrategy(TextView obj) {
        return obj.getBreakStrategy();
    }

    public static int getHyphenationFrequency(TextView obj) {
        return obj.getHyphenationFrequency();
    }

    /**
     * Passing null clears the tint. API 23 or later is needed here as well.
     */
    public static void setCompoundDrawableTintList(TextView obj, ColorStateList v) {
        obj.setCompoundDrawableTintList(v);
    }

    public static ColorStateList getCompoundDrawableTintList(TextView obj) {
        return obj.getCompoundDrawableTintList();
    }

    public static void setCompoundDrawableTintMode(TextView obj, PorterDuff.Mode v) {
        obj.setCompoundDrawableTintMode(v);
    }

    public static PorterDuff.Mode getCompoundDrawableTintMode(TextView obj) {
        return obj.getCompoundDrawableTintMode();
    }
}
