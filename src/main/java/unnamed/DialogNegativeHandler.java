package unnamed;

import android.content.DialogInterface;

/**
 * The "cancel" / "not now" button of one of MainActivity's prompts (kind: 0 the permission hint,
 * 1 notifications, 2 Wi-Fi scanning, 3 Wi-Fi): the dialog closes and the prompt's callback, when
 * there is one, is told the user backed out.
 */
public final class DialogNegativeHandler implements DialogInterface.OnClickListener {
    public final Callback2 callback;
    public final int kind;

    public DialogNegativeHandler(Callback2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.onCancelled();
        }
    }
}
