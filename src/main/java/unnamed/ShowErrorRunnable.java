package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.targatelematics.targadrive.R;

/**
 * Shows an error popup on the UI thread. Kind 7: on the activity itself (the web view screen's
 * network error); kind 5: on the email dialog state's activity (the export-by-email errors); both
 * with the given title and message and one OK button that closes it. Kind 1 is posted by the crash
 * kit review map once its marker is placed, with the dialog state, the activity and the position:
 * it shows the app's generic error popup (common_error_label, network_error_message_title) on that
 * activity, as nothing in the code gives it a text of its own; the position is not shown.
 */
public final class ShowErrorRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public ShowErrorRunnable(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                Activity activity = (Activity) first;
                if (activity != null) {
                    show(activity, activity.getString(R.string.common_error_label),
                            activity.getString(R.string.network_error_message_title));
                }
                return;
            case 5:
                show((Activity) ((EmailDialogState) target).activity, (String) first, (String) second);
                return;
            default:
                show((Activity) target, (String) first, (String) second);
        }
    }

    /** A finishing activity gets no popup. */
    private static void show(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
