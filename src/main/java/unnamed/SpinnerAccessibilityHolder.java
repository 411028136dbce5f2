/*
 * Exposes an AppCompatSpinner's dropdown to accessibility through an item view. getNodeInfo
 * returns the dropdown popup, and performAction opens the popup using the spinner's text direction
 * and alignment.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerAccessibilityHolder extends ViewHolderBase {
    public final AppCompatSpinner spinner;
    public final SpinnerDropdownPopup presenter;

    public SpinnerAccessibilityHolder(AppCompatSpinner spinner, View itemView, SpinnerDropdownPopup accessibilityDelegate) {
        super(itemView);
        this.spinner = spinner;
        this.presenter = accessibilityDelegate;
    }

    @Override
    public final NodeInfoHelper getNodeInfo() {
        return presenter;
    }

    @Override
    public final boolean performAction() {
        AppCompatSpinner spinner = this.spinner;
        // A popup that is already showing is not shown again, and the action still reports true
        // either way.
        if (!spinner.getInternalPopup().isShowing()) {
            int textDirection = spinner.getTextDirection();
            int textAlignment = spinner.getTextAlignment();
            spinner.mPopup.show(textDirection, textAlignment);
        }
        return true;
    }
}
