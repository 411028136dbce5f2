package unnamed

/**
 * A step of a trip playback posted on the playback's handler. Kind 1 follows the last sample (of an instant replay,
 * 500 ms after it, or of a real-time one): the source has no more to give and is stopped as a recorder stops its
 * sources.
 */
class PlaybackTask(@JvmField val source: SensorLocationSource, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> source.stop()
        }
    }
}
