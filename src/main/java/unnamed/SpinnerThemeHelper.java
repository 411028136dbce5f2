/*
 * Sets a spinner adapter's drop-down theme only when it differs from the given one; Objects.equals
 * makes two null themes equal, so that case triggers no call.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import java.util.Objects;

public abstract class SpinnerThemeHelper {
    public static void syncDropDownTheme(ThemedSpinnerAdapter adapter, Resources.Theme theme) {
        Resources.Theme dropDownViewThemeDelegate = adapter.getDropDownViewTheme();
        if (!Objects.equals(dropDownViewThemeDelegate, theme)) {
            adapter.setDropDownViewTheme(theme);
        }
    }
}
