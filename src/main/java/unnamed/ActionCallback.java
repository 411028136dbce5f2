package unnamed;

import android.content.DialogInterface;

import io.reactivex.functions.Action;

/**
 * An action run once something is done: when a dialog closes (as its dismiss listener), or when
 * a stream completes. Kind 5 wraps the owner's DialogActions (may be null) of the mobile data
 * dialog, which hears that the dialog closed; any other kind is the action that does nothing.
 */
public final class ActionCallback implements DialogInterface.OnDismissListener, Action {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onAction() {
        if (this.kind == 5) {
            DialogActions actions = (DialogActions) this.target;
            if (actions != null) {
                actions.onDismiss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onAction();
    }

    @Override
    public void run() {
        onAction();
    }
}
