package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's two notification channels (Android 8 on): the alert channel, which the app's
 * notifications are posted to, and the trip channel of the ongoing trip and location notices.
 */
@TargetApi(26)
public final class ChannelUtil {
    public static final String ALERT_CHANNEL_ID = "com.privilia.app.channel.id.alert";
    public static final String TRIP_CHANNEL_ID = "com.privilia.app.channel.id.trip";

    private ChannelUtil() {
    }

    public static NotificationChannel createChannel() {
        return new NotificationChannel(ALERT_CHANNEL_ID, "Alerts", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createSecondaryChannel() {
        return new NotificationChannel(TRIP_CHANNEL_ID, "Trips", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel getChannel(NotificationManager manager) {
        return manager.getNotificationChannel(ALERT_CHANNEL_ID);
    }

    public static NotificationChannel mainChannel(NotificationManager manager) {
        return getChannel(manager);
    }

    public static NotificationChannel getTripsChannel(NotificationManager manager) {
        return getTripChannel(manager);
    }

    public static NotificationChannel getTripChannel(NotificationManager manager) {
        return manager.getNotificationChannel(TRIP_CHANNEL_ID);
    }

    public static NotificationChannel secondaryChannel(NotificationManager manager) {
        return getTripChannel(manager);
    }

    public static NotificationChannel getLatAndLongChannel(NotificationManager manager) {
        return getTripChannel(manager);
    }
}
