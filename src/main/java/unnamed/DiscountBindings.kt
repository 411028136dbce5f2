package unnamed

import android.content.Context
import android.view.View

/**
 * View holder of HomeDiscountFragment, made in onViewCreated from the fragment's context and root view. The card's
 * views are filled through its binding (DiscountCardActions), so the holder only keeps the two.
 */
class DiscountBindings(val context: Context, val root: View)
