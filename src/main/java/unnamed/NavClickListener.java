/*
 * Handles navigation clicks for a scanner fragment, using the action number chosen at
 * construction. Actions 0 and 1 both open a new AddDriverFragment on the host activity, tagged
 * with that class's simple name, and any other action acts as a back press.
 */
package unnamed;

import android.view.View;

import com.privilia.ui.crsh_kit.CrashKitActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final ScannerFragment fragment;

    public NavClickListener(ScannerFragment scannerFragment, int action) {
        this.action = action;
        this.fragment = scannerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // The host activity is cast to CrashKitActivity, so any other host throws
            // ClassCastException.
            case 0:
                ((CrashKitActivity) ((ScannerFragment) this.fragment.helper.host).getHostActivity()).pushFragment(new AddDriverFragment(), AddDriverFragment.class.getSimpleName());
                return;
            case 1:
                ((CrashKitActivity) ((ScannerFragment) this.fragment.helper.host).getHostActivity()).pushFragment(new AddDriverFragment(), AddDriverFragment.class.getSimpleName());
                return;
            default:
                this.fragment.getHostActivity().onBackPressed();
                return;
        }
    }
}
