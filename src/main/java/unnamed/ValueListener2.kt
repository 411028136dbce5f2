package unnamed

/** Told to read the source's current value again; the playback source calls it at once. */
fun interface ValueListener2 {
    fun onUpdate()
}
