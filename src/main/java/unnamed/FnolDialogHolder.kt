package unnamed

import android.app.AlertDialog
import android.content.Context
import com.targatelematics.targadrive.R

/** The crash (FNOL) notification's dialog over the main screen; presenter is the manager that keeps the notification. */
class FnolDialogHolder(context: Context, @JvmField val presenter: FnolManager) {
    @JvmField
    val dialog: AlertDialog

    init {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.fnol_title)
        builder.setPositiveButton(R.string.common_ok_button, null)
        dialog = builder.create()
    }

    /** The crash's time, and its address when one was resolved. */
    fun show(time: String, address: String?) {
        dialog.setMessage(if (address == null) time else "$time\n$address")
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
