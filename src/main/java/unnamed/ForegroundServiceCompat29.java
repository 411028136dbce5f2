package unnamed;

import android.app.Notification;
import android.app.Service;

/**
 * API 29 and 30: the three-argument startForeground, which takes the foreground service type.
 */
public abstract class ForegroundServiceCompat29 {

    public static void startForeground(Service service, int slot, Notification notification, int foregroundServiceType) {
        service.startForeground(slot, notification, foregroundServiceType);
    }
}
