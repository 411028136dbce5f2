package unnamed;

import android.app.NotificationManager;
import android.os.Build;

/**
 * Whether the user lets the app post notifications at all (the app-level switch).
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static boolean areNotificationsEnabled(NotificationManager manager) {
        return Build.VERSION.SDK_INT < 24 || manager.areNotificationsEnabled();
    }

    public static boolean isNotificationPermitted(NotificationManager manager) {
        return areNotificationsEnabled(manager);
    }
}
