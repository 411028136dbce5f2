package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * The trip map legend's height animation, by [kind]: 0 collapses the view from [height] (pixels) to nothing and hides
 * it at the end; 1 grows it (set to 1 px and shown by the caller) to [height].
 */
class CollapseAnimation(private val view: View, private val height: Int, private val kind: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.layoutParams.height = if (kind == 1) (height * interpolatedTime).toInt().coerceAtLeast(1) else height - (height * interpolatedTime).toInt()
        if (interpolatedTime == 1f && kind == 0) {
            view.visibility = View.GONE
        }
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
