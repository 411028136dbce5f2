/*
 * Routes clicks on the setup screen's buttons and on a dialog's done button by an action code.
 * Code 0 opens the phone dialer, 1 pushes a location review screen, and 2 dismisses the dialog.
 * Any other code, or 2 without a dialog, acts as a back press.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.privilia.ui.crsh_kit.CrashKitActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SetupFragment host;
    /** The dialog whose done button this is (action 2); null for the setup screen's buttons. */
    public final DialogFragment dialog;

    public ActionClickListener(SetupFragment host, int action) {
        this.action = action;
        this.host = host;
        this.dialog = null;
    }

    public ActionClickListener(int action, DialogFragment dialog) {
        this.action = action;
        this.host = null;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The dialer is started from the fragment reached through host.crashKitHost.host,
                // so this needs the host constructor.
                SetupFragment fragment = (SetupFragment) host.crashKitHost.host;
                fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("")));
                break;

            // The cast needs the fragment's activity to be a CrashKitActivity; the class's simple
            // name is the tag the fragment is pushed under.
            case 1:
                ((CrashKitActivity) ((SetupFragment) host.crashKitHost.host).requireActivity())
                        .pushFragment(new LocationReviewFragment(), LocationReviewFragment.class.getSimpleName());
                break;

            case 2:
                // With a null dialog, control falls through to default, which uses host; only the
                // dialog constructor sets dialog.
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
            default:
                host.requireActivity().onBackPressed();
        }
    }
}
