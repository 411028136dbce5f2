/*
 * Runnable that puts a SystemForegroundService into the foreground with the given notification id
 * and notification. It chooses the call that the device's Android version supports.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {
   public final SystemForegroundService service;
   public final int notificationId;
   public final Notification notification;
   public final int foregroundServiceType;

   @Override
   public final void run() {
      // On API 31 and up, and on API 29 and 30, a compat helper is called that also passes the
      // service type. Below 29 the plain two-argument startForeground is used and
      // foregroundServiceType is dropped.
      if (Build.VERSION.SDK_INT >= 31) {
         ForegroundServiceCompat.startForeground(this.service, this.notificationId, this.notification, this.foregroundServiceType);
      } else if (Build.VERSION.SDK_INT >= 29) {
         ForegroundServiceCompat29.startForeground(this.service, this.notificationId, this.notification, this.foregroundServiceType);
      } else {
         this.service.startForeground(this.notificationId, this.notification);
      }
   }

   public ForegroundStarter(SystemForegroundService service, int notificationId, Notification notification, int foregroundServiceType) {
      this.service = service;
      this.notificationId = notificationId;
      this.notification = notification;
      this.foregroundServiceType = foregroundServiceType;
   }
}
