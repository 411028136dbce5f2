package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager

/** The notification channel that messages fall back to when no usable channel is configured. */
object ChannelHelpers {
    const val FALLBACK_CHANNEL_ID = "fcm_fallback_notification_channel"

    /** The fallback channel if the app has already created it, else null. */
    @JvmStatic
    fun fallbackChannel(notificationManager: NotificationManager): NotificationChannel? =
        notificationManager.getNotificationChannel(FALLBACK_CHANNEL_ID)

    @JvmStatic
    fun newFallbackChannel(name: String): NotificationChannel =
        NotificationChannel(FALLBACK_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
}
