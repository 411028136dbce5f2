package unnamed;

import android.content.DialogInterface;

/** Kind 9: the notification-settings fallback dialog's OK button, which closes the dialog. */
public final class ClickListenerAdapter implements DialogInterface.OnClickListener {
    public final int kind;

    public ClickListenerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
