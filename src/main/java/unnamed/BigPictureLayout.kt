package unnamed

import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * The messaging notification's big-picture style: NotificationCompat.BigPictureStyle with the
 * picture, the expanded large icon and the collapsed-picture choice as properties.
 */
class BigPictureLayout : NotificationCompat.BigPictureStyle() {
    var picture: IconCompat? = null
        set(value) {
            field = value
            bigPicture(value?.bitmap)
        }

    var largeIcon: Bitmap? = null
        set(value) {
            field = value
            bigLargeIcon(value)
        }

    var showWhenCollapsed: Boolean = false
        set(value) {
            field = value
            showBigPictureWhenCollapsed(value)
        }
}
