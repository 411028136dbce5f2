package unnamed

import android.content.Context
import android.view.View

/**
 * View holder of HomeDiscountFragment, made in onViewCreated from the fragment's context and root view.
 * fragment_new_home_discount has no child views, so it holds the values DiscountViewCallback passes in
 * (discounts, preview, loading) and shows or hides the root view with the loading flag.
 */
class DiscountBindings(val context: Context, val root: View) {
    var discounts: Any? = null
        private set
    var preview: Any? = null
        private set
    var loading: Boolean = false
        private set

    fun showDiscounts(value: Any?) {
        discounts = value
    }

    fun showPreview(value: Any?) {
        preview = value
    }

    fun setLoading(value: Boolean) {
        loading = value
        root.visibility = if (value) View.INVISIBLE else View.VISIBLE
    }
}
