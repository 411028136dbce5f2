package unnamed

import android.app.Activity

/**
 * A UI host that TypedHolder.getCurrentActivity/showMessage reach their screen through (TypedHolder
 * imports it as ScreenHost; the ScreenHost class is SecureStore's measurement host, another role).
 * The screen is null while none is attached.
 */
interface UiScreenHost {
    val screen: Screen?

    /** The attached screen: its activity, and the message it shows (z as the screen's flag for it). */
    interface Screen {
        val activity: Activity?

        fun showMessage(message: String, z: Boolean)
    }
}
