/*
 * Routes each animation frame to one of several view updates, chosen by the integer kind set at
 * construction. The untyped target is cast to whatever type that kind expects. Registered as a
 * ValueAnimator update listener, onAnimationUpdate runs once per frame and reads the animator's
 * current value. Kinds 0, 1 and 4 expect a Float value and kind 2 an Int, so pairing a kind with
 * another animator or target type fails with a ClassCastException.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.privilia.bestdriver.ui.view.HeaderView
import com.privilia.bestdriver.ui.view.home.ChartView
import com.privilia.views.PercentageBarView

import java.text.NumberFormat

class AnimationUpdater(
    val kind: Int,
    val target: Any?
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Fixes kind to 5, which no explicit branch matches, so every frame takes the else branch and
     * invalidates the wrapped view's parent.
     */
    constructor(target: Encryptor, view: View) : this(5, target)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as ChartView
                view.progress = animation.animatedValue as Float
                view.invalidate()
            }

            1 -> {
                val fade = target as FadeController
                val alpha = animation.animatedValue as Float
                fade.view.alpha = alpha
            }

            2 -> {
                val headerView = target as HeaderView
                // Width -1 is MATCH_PARENT, and the height follows the animated Int, so the header
                // resizes on each frame.
                headerView.layoutParams = LinearLayout.LayoutParams(-1, animation.animatedValue as Int)
            }

            3 -> {
                val taskTarget = target as TaskTarget
                val mode = taskTarget.updateMode ?: DefaultsHolder2.mode
                if (mode == FeatureMode.ENABLED) {
                    taskTarget.invalidateSelf()
                } else {
                    taskTarget.layer?.setProgress(taskTarget.animator.currentValue())
                }
            }

            4 -> {
                val percentBar = target as PercentageBarView
                val percentFormat = NumberFormat.getPercentInstance()
                val value = animation.animatedValue as Float
                val formatted = percentFormat.format(value)
                // Formatted text, such as 0.42 becoming "42%" in the default locale, is shown only
                // while currentText is null. The bar width below follows the value in every case.
                if (percentBar.currentText == null) {
                    percentBar.binding.percentText.text = formatted
                }
                val layoutParams = percentBar.binding.barView.layoutParams
                val percentLayoutParams = layoutParams as ConstraintLayout.LayoutParams
                percentLayoutParams.matchConstraintPercentWidth = value
                percentBar.binding.barView.layoutParams = percentLayoutParams
            }

            else -> {
                val enc = target as Encryptor
                val inner = enc.delegate as ViewWrapper
                (inner.view.parent as View).invalidate()
            }
        }
    }

}
