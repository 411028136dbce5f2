package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences where firebase-messaging keeps its proxy-notification flags ("proxy_notification_initialized"):
 * the "com.google.firebase.messaging" file of the application context.
 */
public final class NotificationFlags {
    private NotificationFlags() {
    }

    public static SharedPreferences getPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        return appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
