package unnamed;

/**
 * Process-wide state of the trip recorder: the trip data a simulation run plays back (set before the
 * recorder service starts in simulation mode, cleared otherwise) and the lock guarding the list of
 * connected Bluetooth devices.
 */
public class BitFlags {
    public static volatile TripData simulatedData;
    public static final Object lock = new Object();

    /** A copy's end index must not pass the array's size (the range check before Arrays.copyOfRange). */
    public static void checkRangeEnd(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /** The id of the discount notification (ServiceHolder2.notifyOnDataReady), one at a time. */
    public static final int DISCOUNT_NOTIFICATION_ID = 92;

    /**
     * Posts the discount notification with the given title and text on the app's alert channel; tapping it opens the
     * main screen. Nothing is posted without the notification permission.
     */
    public static void showNotification(android.content.Context context, String title, String text) {
        android.content.Intent intent = new android.content.Intent().setClassName(context, "com.privilia.main_activity.MainActivity");
        intent.setAction("user_notif_action_open_ma_app");
        intent.setFlags(335544320);
        intent.putExtra("notif_extra_id", DISCOUNT_NOTIFICATION_ID);
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, "com.privilia.app.channel.id.alert")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setShowWhen(true)
                .setSmallIcon(com.targatelematics.targadrive.R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(text).setBigContentTitle(title))
                .setContentIntent(android.app.PendingIntent.getActivity(context, 0, intent, 335544320));
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            new NotificationHelper(context).postNotification(DISCOUNT_NOTIFICATION_ID, builder.build());
        }
    }
}
