package unnamed

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The engineering panel's bottom sheet (SessionManager2 action 39 shows PanelBottomSheet(22) through its
 * SheetLauncher): a material bottom sheet dialog, added with FragmentLauncher's state-loss-safe transaction. The kind
 * is the sheet's role as the panel names it; nothing in the tree shows content beyond the sheet itself.
 */
class PanelBottomSheet(@JvmField val kind: Int) : FragmentLauncher() {

    /** The form the fragment manager recreates the sheet with. */
    constructor() : this(0)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)
}
