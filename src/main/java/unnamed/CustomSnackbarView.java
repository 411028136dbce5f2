/*
 * Bottom bar built on Material's transient bottom bar; the same content layout serves as both its
 * view and its content callback, and the accessibility service is looked up at construction.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.targatelematics.targadrive.R;

public final class CustomSnackbarView extends BaseTransientBottomBar {
    /**
     * Style attributes for the bar's button and text view, in that order.
     */
    public static final int[] SNACKBAR_STYLE_ATTRS;
    public final AccessibilityManager accessibilityManager;
    public boolean touchExplorationEnabled;

    static {
        SNACKBAR_STYLE_ATTRS = new int[]{R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    }

    public CustomSnackbarView(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentCallback) {
        super(context, parent, content, contentCallback);
        // Fetched from the parent's context, not the given one; touchExplorationEnabled stays
        // false until other code sets it.
        this.accessibilityManager = (AccessibilityManager)parent.getContext().getSystemService("accessibility");
    }
}
