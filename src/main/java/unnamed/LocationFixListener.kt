package unnamed

/**
 * Told how the location-settings prompt ended: the user turned location on (accepted) or did not (declined).
 * Backing out of the prompt counts as declined.
 */
interface LocationFixListener : Callback2 {
    fun onAccepted()

    fun onDeclined()

    override fun onCancelled() {
        onDeclined()
    }
}
