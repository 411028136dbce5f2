/*
 * Static helper that rebases a Theme on its current configuration.
 */
package unnamed;

import android.content.res.Resources;

public abstract class ThemeRebaseUtils {
    public static void apply(Resources.Theme theme) {
        theme.rebase();
    }
}
