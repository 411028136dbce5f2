package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button's click chosen by kind. Kind 6: the "Cancel" of the send-feedback discard
 * question (SendFeedbackCallback), which closes the question and keeps the screen.
 */
public final class IndexedClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public IndexedClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
