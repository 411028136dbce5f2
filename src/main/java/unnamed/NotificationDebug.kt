package unnamed

import com.targatelematics.targadrive.R

/** Shows the general compliance notification (id 90) on its own, to check how it looks. */
object NotificationDebug {
    @JvmStatic
    fun show() {
        AppUtils2.showNotificationFromResources(AppServices.getAppContext(), 90,
            R.string.complience_generic_notification_title, R.string.complience_generic_notification_text,
            null, null, null, null, null)
    }
}
