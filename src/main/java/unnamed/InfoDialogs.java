package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A titled information dialog over the given screen, closed with its OK button (the engineering
 * panel shows the renewal-progress message with it).
 */
public final class InfoDialogs {
    private InfoDialogs() {
    }

    public static void show(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
