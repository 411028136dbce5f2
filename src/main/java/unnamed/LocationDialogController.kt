package unnamed

import android.app.Dialog
import android.os.Build

/**
 * The location-settings prompt of the main screen: the plain dialog kept for devices that can't show the system
 * resolution, and the listener waiting for the result of request code 123 (MainActivity hands it the result).
 */
class LocationDialogController {
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var pendingListener: LocationFixListener? = null

    @JvmField
    val deviceInfo = DeviceInfo()

    /** MainActivity's name for pendingListener. */
    var callback: LocationFixListener?
        get() = pendingListener
        set(value) {
            pendingListener = value
        }

    /** The device the prompt's wording is picked for. */
    class DeviceInfo {
        fun manufacturer(): String = Build.MANUFACTURER
    }
}
