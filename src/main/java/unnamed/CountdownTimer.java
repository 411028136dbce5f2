package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.targatelematics.targadrive.R;

/**
 * The "no internet connection" popup of the screens that need the network. It is built on first
 * use; showing it again while it is up does nothing. The listener, when set, hears the popup close.
 */
public final class CountdownTimer {
    public Dialog dialog;
    public DialogInterface.OnDismissListener listener;

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (this.dialog == null) {
            this.dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.no_internet_error_message_title)
                    .setMessage(R.string.no_internet_error_explanantion_text)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
            this.dialog.setOnDismissListener(this.listener);
        }
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    /** The code screen's name for show; the popup needs an activity's window. */
    public void onNoConnection(Context context) {
        if (context instanceof Activity) {
            show((Activity) context);
        }
    }

    /** The web screen's name for show. */
    public void start(Activity activity) {
        show(activity);
    }
}
