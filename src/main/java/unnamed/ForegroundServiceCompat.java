/*
 * Starts a service in the foreground with a given notification and service type. When the system
 * refuses with ForegroundServiceStartNotAllowedException or SecurityException, a warning is logged
 * instead of throwing.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.Logger;

public abstract class ForegroundServiceCompat {

    /**
     * Other exceptions still propagate to the caller.
     */
    public static void startForeground(Service service, int slot, Notification notification, int foregroundServiceType) {
        try {
            service.startForeground(slot, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            WorkerController logger = WorkerController.getInstance();
            String tag = Logger.tagWithPrefix("SystemFgService");
            // Writes the warning only when the shared logger's level is 5 or lower; 5 is Log.WARN
            // in android.util.Log.
            if (logger.level <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        } catch (SecurityException e2) {
            WorkerController logger = WorkerController.getInstance();
            String tag = Logger.tagWithPrefix("SystemFgService");
            if (logger.level <= 5) {
                Log.w(tag, "Unable to start foreground service", e2);
            }
        }
    }
}
