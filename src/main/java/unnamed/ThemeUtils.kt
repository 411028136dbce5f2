package unnamed

import android.content.Context
import android.util.TypedValue

/** Theme attribute look-ups. */
object ThemeUtils {
    /** The value of the attribute in the context's theme, or null when the theme does not set it. */
    @JvmStatic
    fun resolveAttribute(context: Context, attrResId: Int): TypedValue? {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(attrResId, typedValue, true)) typedValue else null
    }
}
