package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * In-app messages of the main screen: a campaign message opened from its notification is shown
 * in a dialog the user closes.
 */
public final class UiUtils {
    private UiUtils() {
    }

    public static void showMessage(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
