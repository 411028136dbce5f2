package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The progress dialog a screen shows while its request runs; it can't be cancelled by the user. */
public final class LoadingDialog {
    public final Dialog dialog;

    public LoadingDialog(Context context) {
        this.dialog = new Dialog(context);
        this.dialog.setCancelable(false);
        this.dialog.setContentView(new ProgressBar(context));
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }
}
