package unnamed;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * MultiTaskHandler kind 12's step: hands the intent it holds to the app's local receivers.
 */
public final class LocalIntentDispatcher {
    private LocalIntentDispatcher() {
    }

    public static void handle(Intent intent) {
        LocalBroadcastManager.getInstance(AppServices.getAppContext()).sendBroadcast(intent);
    }
}
