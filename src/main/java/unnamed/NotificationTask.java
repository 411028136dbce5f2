package unnamed;

import android.app.Notification;
import android.os.RemoteException;
import android.support.v4.app.INotificationSideChannel;

// One notification for the side channel: which package posts it, its id and the notification.
public final class NotificationTask {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public NotificationTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }

    public final void send(INotificationSideChannel service) throws RemoteException {
        service.notify(this.packageName, this.id, null, this.notification);
    }
}
