package com.privilia.bestdriver.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.targatelematics.targadrive.R

import unnamed.AnimationUpdater
import unnamed.HeaderAnimatorListener

/**
 * Header whose body section expands and collapses by animating the view's own height. Taps are
 * ignored while an animation runs.
 */
class HeaderView(context: Context?, attrs: AttributeSet) : RelativeLayout(context, attrs), OnClickListener {

    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var button: ImageView
    lateinit var headerTitleView: TextView
    lateinit var expandable: LinearLayout
    lateinit var body: TextView
    lateinit var footer: LinearLayout

    var shown = false
    var animating = false

    private var collapsedHeight = 0
    var expandedHeight = 0
    var expandDelta = 0
    var buttonRightMargin = 0

    /**
     * Shared by the expand and resize animations. The collapse uses its own HeaderAnimatorListener
     * with state 1.
     */
    private val animatorListener = HeaderAnimatorListener(this, DEFAULT_STATE)

    override fun onFinishInflate() {
        super.onFinishInflate()
        button = findViewById<ImageView>(R.id.header_button_view)!!
        headerTitleView = findViewById<TextView>(R.id.header_title_view)!!
        expandable = findViewById<LinearLayout>(R.id.header_expandable_view)!!
        body = findViewById<TextView>(R.id.header_body_view)!!
        footer = findViewById<LinearLayout>(R.id.header_footer_view)!!
        button.setOnClickListener(this)
        footer.setOnClickListener(this)
    }

    fun setHeaderText(title: CharSequence?, body: CharSequence?) {
        // link header text to views
        headerTitleView.text = title
        this.body.text = body

        // measure the expandable part so we can recalibrate the expand height dimensions
        val widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        // An UNSPECIFIED height lets the body report its full text height at the current width.
        // The 0 size is ignored in this mode.
        val heightSpec = MeasureSpec.makeMeasureSpec(DEFAULT_STATE, MeasureSpec.UNSPECIFIED)
        expandable.measure(widthSpec, heightSpec)

        // if the originally measured expand height is not the same as this measured height,
        // then lets animate a size change
        if (shown && !animating && expandedHeight != expandable.measuredHeight) {
            // Example: collapsed 100, body top 80 gives delta 20. A body growing from 60 to 90
            // then animates from 140 to 170.
            val toHeight = collapsedHeight + expandable.measuredHeight - expandDelta
            val fromHeight = collapsedHeight + expandedHeight - expandDelta
            expandedHeight = expandable.measuredHeight
            val expandAnimator = createHeightAnimator(fromHeight, toHeight)
            expandAnimator.addListener(animatorListener)
            expandAnimator.start()
        }
    }

    fun createHeightAnimator(start: Int, to: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, to)
        // Every height animation in this view lasts 333 ms.
        animator.duration = 333
        animator.addUpdateListener(AnimationUpdater(2, this))
        return animator
    }

    /**
     * Only the title and body fade. The button and footer keep their alpha.
     */
    override fun setAlpha(alpha: Float) {
        headerTitleView.alpha = alpha
        body.alpha = alpha
    }

    override fun onClick(v: View) {
        if (!animating) {
            // any tap on the button or the footer toggles the header
            var end = false
            // shown flips when the animation starts, not when it ends.
            if (shown) {
                // collapse
                val animator = createHeightAnimator(measuredHeight, collapsedHeight)
                animator.addListener(HeaderAnimatorListener(this, 1))
                animator.start()
            } else {

                // expand
                // reposition header title vertically
                run {
                    // get top alignment of the header title
                    val topOfHeader = headerTitleView.top

                    // set header text layout params
                    val headerLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    // The title's current top becomes an explicit margin under the new params.
                    headerLp.setMargins(0, topOfHeader, 0, 0)
                    headerLp.addRule(CENTER_HORIZONTAL)
                    headerTitleView.layoutParams = headerLp
                }

                // reposition "collapse" button vertically
                run {
                    // get top alignment of the collapse button
                    val topOfCollapseButton = button.top

                    // get right spacing of this button
                    val adjustedLP = button.layoutParams as ViewGroup.MarginLayoutParams
                    // The right margin is kept, so the button keeps its spacing from the right
                    // edge under the new params.
                    buttonRightMargin = adjustedLP.rightMargin

                    // set button layout params
                    val collapseLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    collapseLp.setMargins(0, topOfCollapseButton, buttonRightMargin, 0)
                    collapseLp.addRule(ALIGN_PARENT_RIGHT)
                    button.layoutParams = collapseLp
                }

                // get collapsed height
                collapsedHeight = measuredHeight

                // reveal the expanded layout & get expand delta
                run {
                    expandable.visibility = VISIBLE
                    val widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
                    val heightSpec = MeasureSpec.makeMeasureSpec(DEFAULT_STATE, MeasureSpec.UNSPECIFIED)
                    expandable.measure(widthSpec, heightSpec)
                    // The delta is the collapsed space below the body's top. Subtracting it later
                    // stops that space being counted twice once the body's height is added.
                    expandDelta = collapsedHeight - expandable.top
                    expandedHeight = expandable.measuredHeight
                }

                // create & start animator
                val toHeight = collapsedHeight + expandedHeight - expandDelta
                val fromHeight = collapsedHeight
                val animator = createHeightAnimator(fromHeight, toHeight)
                animator.addListener(animatorListener)
                animator.start()
                end = true
            }
            shown = end
        }
    }
}
