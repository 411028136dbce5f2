package unnamed;

import android.widget.PopupWindow;

/**
 * A task posted for a dialog, chosen by kind. Kind 0: the e-mail popup's hide task (the
 * EmailDialogState's hideTask, run on its handler): closes the popup while it shows.
 */
public final class DialogTask implements Runnable {
    public final EmailDialogState state;
    public final int kind;

    public DialogTask(EmailDialogState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        PopupWindow popup = (PopupWindow) state.popup;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
