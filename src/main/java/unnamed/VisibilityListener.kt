package unnamed

/** Told when a view TypedHolder hides has gone (0). */
fun interface VisibilityListener {
    fun onVisibilityChanged(visibility: Int)
}
