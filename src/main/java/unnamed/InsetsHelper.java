/*
 * Static wrappers that pass window-insets calls straight to the given View and return whatever the
 * view returns.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsHelper {
    public static WindowInsets dispatchInsets(View view, WindowInsets windowInsets) {
        return view.dispatchApplyWindowInsets(windowInsets);
    }

    public static WindowInsets onApplyInsets(View view, WindowInsets windowInsets) {
        return view.onApplyWindowInsets(windowInsets);
    }

    public static void requestInsets(View view) {
        view.requestApplyInsets();
    }
}
