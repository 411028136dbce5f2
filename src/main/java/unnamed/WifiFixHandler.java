package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * The wifi prompt's "fix now" button: logs the tap, takes the prompt down (and out of its holder), opens the wifi
 * settings and completes the prompt's event.
 */
public final class WifiFixHandler implements DialogInterface.OnClickListener {
    public final WifiPromptHolder holder;
    public final Activity activity;
    public final Callback2 callback;

    public WifiFixHandler(WifiPromptHolder holder, Activity activity, Callback2 callback) {
        this.holder = holder;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "wifi", "app_assistance", "tap", "allow_tapped");
        dialog.dismiss();
        holder.dialog = null;
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }
}
