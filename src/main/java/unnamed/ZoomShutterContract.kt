package unnamed

import androidx.constraintlayout.core.widgets.ConstraintAnchor
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup as LibraryWidgetGroup

/**
 * The copy's constraint widget (BitmapUtils.resolveChain): constraintlayout-core's ConstraintWidget with its anchors
 * under the copy's names.
 */
open class ZoomShutterContract : ConstraintWidget() {
    val left: ConstraintAnchor @JvmName("leftAnchor") get() = mLeft
    val right: ConstraintAnchor @JvmName("rightAnchor") get() = mRight
    val top: ConstraintAnchor @JvmName("topAnchor") get() = mTop
    val bottom: ConstraintAnchor @JvmName("bottomAnchor") get() = mBottom
    val baseline: ConstraintAnchor @JvmName("baselineAnchor") get() = mBaseline
    val center: ConstraintAnchor @JvmName("centerAnchor") get() = mCenter
}

/** A widget's group id per orientation: the library widget's horizontalGroup / verticalGroup. */
var ConstraintWidget.horizontalGroupId: Int
    get() = horizontalGroup
    set(value) {
        horizontalGroup = value
    }

var ConstraintWidget.verticalGroupId: Int
    get() = verticalGroup
    set(value) {
        verticalGroup = value
    }

/** Walks the anchor's dependents into the group: the library anchor's findDependents. */
fun ConstraintAnchor.resolve(orientation: Int, group: LibraryWidgetGroup, groups: ArrayList<out LibraryWidgetGroup>) {
    @Suppress("UNCHECKED_CAST")
    findDependents(orientation, groups as ArrayList<LibraryWidgetGroup>, group)
}
