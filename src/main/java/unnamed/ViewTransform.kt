package unnamed

import android.graphics.PointF
import android.view.View

/**
 * The offset and scale that MultiRoleAdapter.setValue animates on a view (0: x, 1: y, 2: scale);
 * each apply puts them on the view's translation or scale.
 */
class ViewTransform(@JvmField val view: View) {
    @JvmField
    val offset = PointF()

    @JvmField
    var scale = 1f

    fun applyOffset() {
        view.translationX = offset.x
        view.translationY = offset.y
    }

    fun applyScale() {
        view.scaleX = scale
        view.scaleY = scale
    }
}
