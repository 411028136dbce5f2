package unnamed

import androidx.core.app.NotificationCompat

/** The messaging notification's big-text style: NotificationCompat.BigTextStyle with its text as a property. */
class BigTextLayout : NotificationCompat.BigTextStyle() {
    var text: CharSequence? = null
        set(value) {
            field = value
            bigText(value)
        }
}
