/*
 * Dialog button handler whose mode, fixed at construction, picks one of two outcomes; the which
 * argument passed to onClick is not consulted. Mode 0 cancels the dialog, opens the app settings
 * through AppUtil with a HostCallback for the host, then finishes the host activity. Any other
 * mode cancels the dialog and finishes the activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final HostFragment activity; // Host fragment

    // Full constructor – sets behavior mode and activity.
    public DialogClickListener(HostFragment activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.which) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "");
                dialog.cancel(); // Close dialog
                AppUtil.openAppSettings(this.activity.requireActivity(),
                        new HostCallback(this.activity));
                this.activity.requireActivity().finish();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "");
                dialog.cancel(); // Close dialog
                this.activity.requireActivity().finish();
        }
    }
}
