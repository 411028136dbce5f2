package unnamed

/**
 * HomeDiscountFragment's three LiveData observers (each wrapped in ObserverAdapter kind 11). Kind 0 takes
 * the discounts (errorLiveData), kind 1 the preview (throttler) and kind 2 the loading flag (loadingLiveData);
 * each hands its value to the fragment's DiscountBindings. Nothing happens before the view is created.
 */
class DiscountViewCallback(val fragment: HomeDiscountFragment, val kind: Int) : Transformer {
    override fun transform(source: Any?): Any {
        val bindings = fragment.bindings
        if (bindings != null) {
            when (kind) {
                0 -> bindings.showDiscounts(source)
                1 -> bindings.showPreview(source)
                else -> bindings.setLoading(source == true)
            }
        }
        return Unit
    }
}
