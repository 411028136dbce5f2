package unnamed

import androidx.constraintlayout.core.widgets.ConstraintAnchor

/**
 * The copy's guideline (BitmapUtils.resolveChain): as constraintlayout-core's Guideline, a horizontal one (0) is
 * anchored by its top, a vertical one by its left.
 */
open class Guideline2 : ZoomShutterContract() {
    var orientation = 0

    val anchor: ConstraintAnchor
        get() = if (orientation == 0) top else left
}
