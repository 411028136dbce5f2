package unnamed

/**
 * HomeDiscountFragment's three LiveData observers (each wrapped in ObserverAdapter kind 11) are DiscountCardActions:
 * kind 0 binds the discount model (errorLiveData), 1 opens the class the throttler names, 2 shows the renewal section
 * (loadingLiveData).
 */
typealias DiscountViewCallback = DiscountCardActions

/** HomeDiscountFragment's binding, under DiscountCardActions' name. */
typealias HomeDiscountBinding = DiscountCardBinding
