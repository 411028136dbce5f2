package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * An alert dialog's parts set one by one (title, message, cancelable, cancel listener, positive button), as the
 * location-settings prompt fills them; create builds the dialog from them without showing it.
 */
class AlertBuilder(context: Context) {
    private val builder = AlertDialog.Builder(context)
    var cancelable: Boolean = true
    var cancelListener: DialogInterface.OnCancelListener? = null
    var positiveText: CharSequence? = null
    var positiveListener: DialogInterface.OnClickListener? = null

    fun setTitle(title: CharSequence?) {
        builder.setTitle(title)
    }

    fun setMessage(message: CharSequence?) {
        builder.setMessage(message)
    }

    fun create(): AlertDialog = builder
        .setCancelable(cancelable)
        .setOnCancelListener(cancelListener)
        .setPositiveButton(positiveText, positiveListener)
        .create()
}
