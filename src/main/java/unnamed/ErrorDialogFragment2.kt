package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class ErrorDialogFragment2 : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val errorDialogFactory = ErrorDialogFactory
        // Throws if arguments are missing or create returns null.
        val errorType = arguments!!.getInt("dialog_error")
        return errorDialogFactory.create(errorType, this)!!
    }
}
