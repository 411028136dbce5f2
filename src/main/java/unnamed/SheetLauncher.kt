package unnamed

import android.content.Context

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows a bottom sheet (a dialog fragment) over the host activity. */
class SheetLauncher(private val context: Context, private val fragmentManager: FragmentManager) {
    fun show(sheet: DialogFragment) {
        if (!fragmentManager.isStateSaved) {
            sheet.show(fragmentManager, sheet.javaClass.simpleName)
        }
    }
}
