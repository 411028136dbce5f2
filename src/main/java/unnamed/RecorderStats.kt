package unnamed

import java.util.WeakHashMap

/**
 * A trip recorder's screen statistics, which TypedHolder.onDeviceEvents fills from the
 * "screen_state" events (TripRecorder2.getStats()). One per recorder, made on first use.
 */
class RecorderStats {
    @JvmField
    val screenTracker = ScreenOnTracker()

    companion object {
        private val byRecorder = WeakHashMap<TripRecorder2, RecorderStats>()

        @JvmStatic
        @Synchronized
        fun of(recorder: TripRecorder2): RecorderStats = byRecorder.getOrPut(recorder) { RecorderStats() }
    }
}

/** The recorder's screen statistics, as TypedHolder.onDeviceEvents asks for them. */
fun TripRecorder2.getStats(): RecorderStats = RecorderStats.of(this)

/**
 * The screen's on/off pairs during a trip, in ms from the trip start: slot i holds one pair
 * (onTimes[i], offTimes[i]), at most 500 of them; count is the number of closed pairs. mode 1
 * records nothing, and busy keeps a second event out while one is being recorded.
 */
class ScreenOnTracker {
    @JvmField var mode: Int = 0
    @JvmField var busy: Int = 0
    @JvmField var lastTime: Long = 0L
    @JvmField var count: Long = 0L
    @JvmField var onTimes = LongArray(0)
    @JvmField var offTimes = LongArray(0)

    /** Makes the 500 slots on first use. */
    fun prepare() {
        if (onTimes.size < SLOTS) {
            onTimes = LongArray(SLOTS)
            offTimes = LongArray(SLOTS)
        }
    }

    /** Starts over at elapsed: every slot empty, and slot 0 opened when the screen is on. */
    fun reset(screenOn: Int, elapsed: Long) {
        onTimes.fill(0L)
        offTimes.fill(0L)
        count = 0L
        if (screenOn == 1 && elapsed > 0L) {
            onTimes[0] = elapsed
            offTimes[0] = elapsed
        }
        lastTime = elapsed
    }

    companion object {
        const val SLOTS = 500
    }
}
