package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's cancel handed on to its DialogActions (kind 1: the location-permission disclaimer of
 * LocationPermissionFlow, whose actions are a PermissionHelper).
 */
public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final int kind;
    public final DialogActions actions;

    public DialogCancelHandler(int kind, DialogActions actions) {
        this.kind = kind;
        this.actions = actions;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        actions.onCancel();
    }
}
