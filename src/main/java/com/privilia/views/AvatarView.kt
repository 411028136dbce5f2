/*
 * Custom view that shows a user's Avatar as a remote image, as a local placeholder image, or as
 * coloured initials. It inflates avatar_view_layout, binds its child views, and wraps the image
 * view in a SecureStore that performs the loading. setAvatar stores the avatar and calls
 * updateAvatarDisplay, which decides which children are visible, while showFallbackText handles
 * the initials case. setInvertedColors only records a flag that the next initials rendering reads.
 */
package com.privilia.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.imageview.ShapeableImageView
import com.targatelematics.targadrive.R
import unnamed.AppUtils
import unnamed.Avatar
import unnamed.AvatarViewBinding
import unnamed.CoreHelper
import unnamed.ResourceIds
import unnamed.SecureStore
import unnamed.UriUtils
import unnamed.ViewBindingInflater
import unnamed.ViewFinder

class AvatarView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var avatar: Avatar? = null
    /**
     * Pixel size of the initials text, read from the AvatarView styleable; it defaults to 16sp
     * converted to pixels, for example 32 px when the scaled density is 2.
     */
    var avatarTextSize: Int = 0

    lateinit var binding : AvatarViewBinding

    lateinit var avatarView: SimpleDraweeView
    lateinit var avatarLocalView: ShapeableImageView
    lateinit var imageViewLoadManager: SecureStore
    lateinit var noImageTextView: AppCompatTextView
    internal lateinit var bgView: ImageView

    /**
     * When true, the initials are drawn white instead of in the avatar's own textColor.
     */
    private var invertedColors: Boolean = false

    private fun setAttributes(attrs: AttributeSet) {

        // apply custom attributes

        context.theme.obtainStyledAttributes(attrs, R.styleable.AvatarView, 0, 0).apply {

            try {

                avatarTextSize = getDimensionPixelSize(

                        0,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0F,
                                context.resources.displayMetrics).toInt())

            } finally {

                recycle()
            }
        }
    }

    init {
        setAttributes(attrs)

        // setup the content of this view
        if (!isInEditMode) {

            // Child views are bound only outside the layout editor, so in edit mode the lateinit
            // view fields stay unset.
            val contentView = LayoutInflater.from(context).inflate(R.layout.avatar_view_layout, null)

            @Suppress("UNUSED_VARIABLE")
            val viewId = AvatarViewBinding.VIEW_ID

            binding = ViewBindingInflater.getDataBinder(contentView,
                R.layout.avatar_view_layout) as AvatarViewBinding

            addView(contentView)

            avatarView = binding.avatarView

            avatarLocalView = binding.avatarLocalView

            imageViewLoadManager = SecureStore(avatarView)
            noImageTextView = binding.noImageTextView

            noImageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, avatarTextSize.toFloat())

            bgView = binding.bgView

            // This runs while avatar is still null, so the view starts in the initials state with
            // no initials text set.
            updateAvatarDisplay()
        }
    }

    /**
     * Chooses among three displays: no avatar or an unparseable imageUrl shows initials; an empty
     * imageUrl shows the local image over bgView; a parseable URL hides the initials and
     * background and starts loading the image into avatarView.
     */
    fun updateAvatarDisplay() {

        val avatar = avatar

        if (avatar != null) {

            val imageUrl = avatar.imageUrl

            if (!ViewFinder.isEmpty(imageUrl)) {

                val appFileUri = UriUtils.parseUriOrNull(imageUrl)

                if (appFileUri != null) {

                    avatarLocalView.visibility = View.GONE

                    avatarView.visibility = View.VISIBLE
                    noImageTextView.visibility = View.INVISIBLE
                    bgView.visibility = View.INVISIBLE

                    imageViewLoadManager.loadImage(appFileUri, CoreHelper(6, this))

                } else {

                    showFallbackText()
                }
            } else {

                avatarView.visibility = View.GONE
                noImageTextView.visibility = View.GONE

                bgView.visibility = View.VISIBLE
                avatarLocalView.visibility = View.VISIBLE
            }

        } else {

            showFallbackText()

        }
    }

    fun showFallbackText() {

        when {

            invertedColors -> noImageTextView.setTextColor(Color.WHITE)

            else -> avatar?.let { noImageTextView.setTextColor(it.textColor) }
        }

        // With a null avatar the previous initials and colour remain, apart from the white applied
        // when invertedColors is set.
        avatar?.let { noImageTextView.text = it.initials }

        noImageTextView.visibility = View.VISIBLE
        bgView.visibility = View.VISIBLE

        // Clears any image previously loaded into avatarView before hiding it.
        avatarView.setImageURI("")
        avatarView.visibility = View.INVISIBLE
    }

    fun setAvatar(avatar: Avatar) {

        this@AvatarView.avatar = avatar

        updateAvatarDisplay()
    }

    fun setInvertedColors(invertedColors: Boolean) {
        // Does not redraw; call setAvatar or updateAvatarDisplay afterwards for the flag to take
        // effect.
        this@AvatarView.invertedColors = invertedColors
    }
}
