package unnamed;

import android.content.DialogInterface;

/**
 * A button of one of MainActivity's plain prompts (kind: 0 airplane mode "cancel", 1 app lock negative button,
 * 2 in-app message negative button, 3 in-app message positive button, 4 unsupported OS "OK"). The dialog closes
 * and the prompt's callback, when there is one, is told how the prompt ended: kinds 0 to 2 backed out, 3 and 4
 * went through.
 */
public final class DialogActionHandler implements DialogInterface.OnClickListener {
    public final Callback2 callback;
    public final int kind;

    public DialogActionHandler(Callback2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback == null) {
            return;
        }
        if (kind == 3 || kind == 4) {
            callback.onComplete();
        } else {
            callback.onCancelled();
        }
    }
}
