package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public final Context context;
    public final NotificationManager notificationManager;
    
    public static SideChannelService sideChannelService;
    public static final Object sideChannelLock;
    public static HashSet listenerPackages;
    public static final Object enabledLock;
    public static String enabledPackages;

   // Notifications asking for the side channel are handed to the side channel service instead of being posted
   public final void postNotification(int notificationId, Notification notification) {
      boolean useSideChannel;
      // Without extras, the notification is posted normally.
      if(notification.extras == null) {
         useSideChannel = false;
      } else {
         useSideChannel = notification.extras.getBoolean("android.support.useSideChannel");
      }

      NotificationTask task;
      if(useSideChannel) {
         task = new NotificationTask(this.context.getPackageName(), notificationId, notification);
         // The service is created lazily, once per process, and shared by all instances under the
         // lock.
         synchronized(sideChannelLock) {
            if(sideChannelService == null) {
               sideChannelService = new SideChannelService(this.context.getApplicationContext());
            }

            sideChannelService.handler.obtainMessage(0, task).sendToTarget();
         }

         // Any notification already posted under this id is cancelled, so it is not shown twice.
         this.notificationManager.cancel((String)null, notificationId);
      } else {
         this.notificationManager.notify((String)null, notificationId, notification);
      }

   }

   // Q and later: the geofence location service enters the foreground with notification id 5 as a location service
   // (type 8, FOREGROUND_SERVICE_TYPE_LOCATION), as the older branch of its caller does without the type.
   public static void startForeground(Service service, Notification notification) {
      service.startForeground(5, notification, 8);
   }

   public NotificationHelper(Context context) {
      this.context = context;
      this.notificationManager = (NotificationManager)context.getSystemService("notification");
   }

   static {
      // The locks and the set are created once, before any instance can use them.
      enabledLock = new Object();
      listenerPackages = new HashSet();
      sideChannelLock = new Object();
   }
}
