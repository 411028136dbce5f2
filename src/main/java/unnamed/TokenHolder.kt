package unnamed

/**
 * TypedHolder's value for type 26: holds the cancellation token (a CancelToken, or null for none)
 * that its current-location fetch honours. kind is the slot count the code gives it (8).
 */
class TokenHolder(@JvmField val kind: Int) {
    @JvmField
    var value: Any? = null
}
