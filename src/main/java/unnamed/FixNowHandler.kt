package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/**
 * The location prompt's "fix now" button: opens the system location settings with request code 123 and leaves the
 * listener waiting on the controller for that result.
 */
class FixNowHandler(
    @JvmField val controller: LocationDialogController,
    @JvmField val activity: Activity,
    @JvmField val listener: LocationFixListener?,
    @JvmField val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        controller.pendingListener = listener
        activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 123)
    }
}
