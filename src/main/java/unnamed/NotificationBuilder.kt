package unnamed

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * The messaging notification's builder (SharedHolder2's copy of the messaging display step):
 * androidx's NotificationCompat.Builder under the names that copy uses. A null channel id (no
 * channel) leaves the builder without one.
 */
class NotificationBuilder(context: Context, channelId: String?) : NotificationCompat.Builder(context) {
    init {
        if (channelId != null) {
            setChannelId(channelId)
        }
    }

    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    var localOnly: Boolean = false
        set(value) {
            field = value
            setLocalOnly(value)
        }

    var visibility: Int = NotificationCompat.VISIBILITY_PRIVATE
        set(value) {
            field = value
            setVisibility(value)
        }

    var number: Int = 0
        set(value) {
            field = value
            setNumber(value)
        }

    var showWhen: Boolean = true
        set(value) {
            field = value
            setShowWhen(value)
        }

    fun setTitle(title: CharSequence?): NotificationBuilder {
        setContentTitle(title)
        return this
    }

    fun setText(text: CharSequence?): NotificationBuilder {
        setContentText(text)
        return this
    }

    /** Sets or clears one notification flag; the flags the copy sets each have a public setter. */
    fun setFlag(mask: Int, value: Boolean) {
        when (mask) {
            android.app.Notification.FLAG_ONGOING_EVENT -> setOngoing(value)
            android.app.Notification.FLAG_ONLY_ALERT_ONCE -> setOnlyAlertOnce(value)
            android.app.Notification.FLAG_AUTO_CANCEL -> setAutoCancel(value)
            android.app.Notification.FLAG_LOCAL_ONLY -> setLocalOnly(value)
            else -> throw IllegalArgumentException("No setter for notification flag $mask")
        }
    }

    companion object {
        /** The longest text a notification keeps, as NotificationCompat cuts it. */
        const val MAX_TEXT_LENGTH = 5 * 1024

        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_TEXT_LENGTH) text.subSequence(0, MAX_TEXT_LENGTH) else text
    }
}
