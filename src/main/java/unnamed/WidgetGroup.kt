package unnamed

import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.analyzer.AnalyzerBridge

/**
 * The copy's group of widgets resolved together (BitmapUtils.resolveChain): constraintlayout-core's WidgetGroup,
 * made with no orientation, with the parent and index its callers set. Widgets, id and the id counter are the
 * library group's own (through AnalyzerBridge), so the library's anchors resolve into the same group.
 */
class WidgetGroup : androidx.constraintlayout.core.widgets.analyzer.WidgetGroup(-1) {
    var widgets: ArrayList<ConstraintWidget>
        get() = AnalyzerBridge.widgets(this)
        set(value) {
            AnalyzerBridge.setWidgets(this, value)
            a = value
        }

    /** The same widget list, as ChildContainerView reads it. */
    @JvmField
    var a: ArrayList<ConstraintWidget> = AnalyzerBridge.widgets(this)

    var id: Int
        @JvmName("groupId") get() = getId()
        @JvmName("setGroupId") set(value) = AnalyzerBridge.setId(this, value)

    @JvmField
    var parent: WidgetGroup? = null

    @JvmField
    var index = -1

    fun merge(orientation: Int, to: WidgetGroup) {
        moveTo(orientation, to)
    }

    companion object {
        var nextId: Int
            get() = AnalyzerBridge.count()
            set(value) = AnalyzerBridge.setCount(value)
    }
}
