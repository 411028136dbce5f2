/*
 * Builds this dialog fragment's dialog from the Google Play services error code in the
 * "dialog_error" argument, passing 2404 as the request code.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.gms.common.GoogleApiAvailability

class ErrorDialogFragment2 : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val errorDialogFactory = GoogleApiAvailability.getInstance()
        val errorType = arguments!!.getInt("dialog_error")
        return errorDialogFactory.getErrorDialog(this, errorType, 2404)!!
    }
}
