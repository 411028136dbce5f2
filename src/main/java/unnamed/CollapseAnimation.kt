package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates a view's height from fromHeight to toHeight (pixels); at the end the view is laid out
 * at toHeight, and a height of 0 hides it.
 */
class CollapseAnimation(private val view: View, private val fromHeight: Int, private val toHeight: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val height = fromHeight + ((toHeight - fromHeight) * interpolatedTime).toInt()
        view.layoutParams.height = height
        if (interpolatedTime == 1f && toHeight == 0) {
            view.visibility = View.GONE
        }
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
