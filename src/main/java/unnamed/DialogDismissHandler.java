package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's dismissal handed on to its DialogActions (kind 2: the location-permission disclaimer
 * of LocationPermissionFlow, whose actions are a PermissionHelper).
 */
public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final DialogActions actions;
    public final int kind;

    public DialogDismissHandler(DialogActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        actions.onDismiss();
    }
}
