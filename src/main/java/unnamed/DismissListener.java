package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog it is set on: as a button listener (kinds 4, 8, 9: the OK / cancel buttons of the photo-delete
 * and tag prompts), or as the cancel listener of the script engine's alert dialog (the ProxyHolder in holder).
 */
public final class DismissListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final int kind;
    public final ProxyHolder holder;

    public DismissListener(int kind) {
        this.kind = kind;
        this.holder = null;
    }

    /** A button of a screen's own dialog (kind 1: the photo screen's load-error dialog, owner the screen). */
    public DismissListener(int kind, Object owner) {
        this.kind = kind;
        this.holder = null;
    }

    public DismissListener(ProxyHolder holder) {
        this.kind = 0;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
