package unnamed

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBridge

// MultiTaskRunnable kind 5 (a bottom sheet's state-settling step) names BottomSheetBehavior's members by short
// names; these join them to the behavior's drag helper, state and setStateInternal.

/** The sheet's drag helper. */
val BottomSheetBehavior<*>.M: ViewDragHelper?
    get() = BottomSheetBridge.viewDragHelper(this)

/** The sheet's state. */
val BottomSheetBehavior<*>.L: Int
    get() = state

/** Sets the state without starting a settle, as the behavior does once settling ends. */
fun BottomSheetBehavior<*>.D(state: Int) = BottomSheetBridge.setStateInternal(this, state)

/** One more settling step; true while the view is still moving. */
fun ViewDragHelper.shouldContinueSettling(): Boolean = continueSettling(true)
