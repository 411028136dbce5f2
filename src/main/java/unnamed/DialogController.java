package unnamed;

import android.app.Dialog;

/** The dialog a posted dismiss closes (MultiTaskRunnable kind 21). */
public final class DialogController {
    public final Dialog window;

    public DialogController(Dialog window) {
        this.window = window;
    }
}
