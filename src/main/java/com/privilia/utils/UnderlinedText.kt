/*
 * A TextView that restyles itself and underlines its whole text on every setText call.
 */
package com.privilia.utils

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.targatelematics.targadrive.R

class UnderlinedText(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Each call reapplies primaryColor, 17sp and centred gravity, overriding any earlier styling;
     * the underline spans 0 to length, for example all 5 characters of "Hello".
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {

        with(this@UnderlinedText) {

            setTextColor(context.getColor(R.color.primaryColor))

            textSize = 17f

            gravity = Gravity.CENTER
        }

        SpannableString(text).apply {

            setSpan(UnderlineSpan(), 0, length, 0)

            super.setText(this, type)
        }
    }
}
