/*
 * Custom toolbar that inflates default_action_bar and exposes a back button, an action button, and
 * a title slot that shows either text or a logo. The constructor reads optional size attributes,
 * binds the four child views through bindViews, and applies any sizes to the action button.
 * Callers then configure the bar through the setters, for example a listener, title, image and
 * enabled state.
 */
package com.privilia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.targatelematics.targadrive.R
import androidx.viewbinding.ViewBindings
import unnamed.DefaultActionBarViewBinding

class DefaultActionBar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * -1 marks an unset size; the constructor applies a size to the action button only when it is
     * greater than zero, so a value of 0 is ignored as well.
     */
    var actionBtnHeight: Float
    var actionBtnWidth: Float

    lateinit var binding: DefaultActionBarViewBinding

    init {

        actionBtnHeight = -1f
        actionBtnWidth = -1f

        // apply custom attributes

        context.obtainStyledAttributes(attrs, R.styleable.DefaultActionBar).apply {

            actionBtnHeight = this.getDimension(0, -1f)
            actionBtnWidth = this.getDimension(0, -1f)

            // The TypedArray must be recycled once read; the values have already been copied into
            // the fields.
            this.recycle()
        }

        // setup views
        val contentView = LayoutInflater.from(context).inflate(R.layout.default_action_bar, null)

        binding = bindViews(contentView)

        addView(contentView)

        if (actionBtnHeight > 0)
            binding.actionBtn.layoutParams.height = actionBtnHeight.toInt()

        if (actionBtnWidth > 0)
            binding.actionBtn.layoutParams.width = actionBtnWidth.toInt()
    }

    fun setActionBtnActive(active: Boolean) {

        // A disabled button ignores clicks and is drawn at alpha 0.5 as a visual hint.
        binding.actionBtn.isEnabled = active

        if (active) {
            binding.actionBtn.alpha = 1F
        } else {
            binding.actionBtn.alpha = .5F
        }
    }

    fun setActionBtnClickListener(listener: View.OnClickListener) {

        binding.actionBtn.setOnClickListener(listener)
    }

    fun setActionBtnImage(res: Int) {

        binding.actionBtn.setImageResource(res)
    }

    fun setAllowActionBtn(allow: Boolean) {

        if (allow) {

            binding.actionBtn.visibility = View.VISIBLE

        } else {

            // INVISIBLE keeps the button's layout space, so neighbouring views keep their
            // positions.
            binding.actionBtn.visibility = View.INVISIBLE
        }
    }

    fun setAllowBackBtn(allow: Boolean) {
        if (allow) {
            binding.backBtn.visibility = View.VISIBLE

        } else {
            binding.backBtn.visibility = View.INVISIBLE
        }
    }

    fun setBackBtnClickListener(listener: View.OnClickListener) = binding.backBtn.setOnClickListener(listener)

    fun setLogo(res: Int) {

        // Text and logo share the title slot, so showing the logo hides the text.
        binding.bar_text.visibility = View.GONE

        binding.bar_logo.setImageResource(res)
        binding.bar_logo.visibility = View.VISIBLE
    }

    fun setTitle(res: String) {

        // Hides the logo but does not make bar_text visible again, so after setLogo the text stays
        // hidden.
        binding.bar_text.text = res

        binding.bar_logo.visibility = View.GONE
    }

    fun setTitle(res: Int) {

        // Unlike the String overload, this leaves the logo's visibility unchanged.
        binding.bar_text.setText(res)
    }

    /**
     * Looks up each required child in turn and updates missingId before each lookup, so the
     * exception names the first child not found. For example, if action_btn exists but back_btn
     * does not, the message names back_btn. The root must be a ConstraintLayout, or the cast
     * throws.
     */
    private fun bindViews(rootView: View): DefaultActionBarViewBinding {

        // every child view is required; the first missing one is reported by its resource name
        var missingId = R.id.action_btn
        val action_btn = ViewBindings.findChildViewById<View>(rootView, R.id.action_btn) as ImageView?
        if (action_btn != null) {

            missingId = R.id.back_btn
            val back_btn = ViewBindings.findChildViewById<View>(rootView, R.id.back_btn) as ImageView?
            if (back_btn != null) {

                missingId = R.id.bar_logo
                val bar_logo = ViewBindings.findChildViewById<View>(rootView, R.id.bar_logo) as ImageView?
                if (bar_logo != null) {

                    missingId = R.id.bar_text
                    val bar_text = ViewBindings.findChildViewById<View>(rootView, R.id.bar_text) as TextView?
                    if (bar_text != null) {

                        @Suppress("UNUSED_VARIABLE")
                        val rootElement = rootView as ConstraintLayout

                        return DefaultActionBarViewBinding(
                            action_btn,
                            back_btn,
                            bar_logo,
                            bar_text
                        )
                    }
                }
            }
        }

        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
