/*
 * Percentage bar view inflated from view_percentage_bar that combines a glowing bar, a percentage
 * label and an optional AvatarView. setPercent records the target value and animates from 0 up to
 * it over animationDuration milliseconds, with AnimationUpdater handling each frame. setText and
 * setAvatar update the label and avatar directly.
 */
package com.privilia.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.targatelematics.targadrive.R
import unnamed.AnimationUpdater
import unnamed.Avatar
import unnamed.PercentageBarBinding
import unnamed.ViewBindingInflater

open class PercentageBarView : FrameLayout {

    lateinit var binding: PercentageBarBinding

    val animationDuration = 1000

    var currentPercent = 0f
    var currentText: String? = null

    constructor(context: Context) : super(context) {

        binding = ViewBindingInflater.inflate(
            LayoutInflater.from(context),
            R.layout.view_percentage_bar,
            this,
            true
        ) as PercentageBarBinding
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        binding = ViewBindingInflater.inflate(
            LayoutInflater.from(context),
            R.layout.view_percentage_bar,
            this,
            true
        ) as PercentageBarBinding
    }

    open fun getPercent() = currentPercent

    /**
     * A null avatar hides the avatar view with INVISIBLE, which keeps its space in the layout.
     */
    fun setAvatar(avatar: Avatar?) {

        avatar?.let {

            binding.avatarView.setAvatar(avatar)

            binding.avatarView.visibility = View.VISIBLE

        } ?: run {

            binding.avatarView.visibility = View.INVISIBLE
        }
    }

    fun setAvatarInvertedColors(invertedColors: Boolean) {

        binding.avatarView.setInvertedColors(invertedColors)

        // Applies a fixed tint to the avatar's background image in addition to inverting the text
        // colour.
        binding.avatarView.bgView.setColorFilter(2005436552)
    }

    fun setBarColor(color: Int) {

        binding.barView.setGlowColor(color)
    }

    /**
     * currentPercent takes the target at once, so getPercent returns 75 right after
     * setPercent(75f) even while the bar is still animating. Every call restarts the animation
     * from 0 rather than from the previous value.
     */
    open fun setPercent(percent: Float) {

        currentPercent = percent

        ValueAnimator.ofFloat(0f, percent).apply {

            setDuration(animationDuration.toLong())

            start()

            addUpdateListener(AnimationUpdater(4, this@PercentageBarView))
        }
    }

    fun setText(text: String) {

        currentText = text

        binding.percentText.text = currentText
    }
}
