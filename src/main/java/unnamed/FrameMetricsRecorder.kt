package unnamed

import android.util.SparseIntArray
import android.view.FrameMetrics
import android.view.Window

/**
 * Frame timings of the tracked activities: for each of the 9 metrics whose bit is set in
 * trackingFlags (bit 0 total, 1 input, 2 layout, 3 draw, 4 sync, 5 command, 6 swap, 7 delay,
 * 8 animation), a histogram of durations in whole milliseconds -> frame count.
 */
class FrameMetricsRecorder {
    @JvmField var metrics: Array<SparseIntArray?> = arrayOfNulls(9)
    @JvmField var activities: ArrayList<Any>? = null
    @JvmField var listener: FrameMetricsListener? = null
    @JvmField var trackingFlags: Int = 0
}

/** Adds each frame's durations to the recorder's histograms. */
class FrameMetricsListener(@JvmField val recorder: FrameMetricsRecorder) : Window.OnFrameMetricsAvailableListener {

    override fun onFrameMetricsAvailable(window: Window, frameMetrics: FrameMetrics, dropCountSinceLastInvocation: Int) {
        val metricIds = intArrayOf(
            FrameMetrics.TOTAL_DURATION, FrameMetrics.INPUT_HANDLING_DURATION, FrameMetrics.LAYOUT_MEASURE_DURATION,
            FrameMetrics.DRAW_DURATION, FrameMetrics.SYNC_DURATION, FrameMetrics.COMMAND_ISSUE_DURATION,
            FrameMetrics.SWAP_BUFFERS_DURATION, FrameMetrics.UNKNOWN_DELAY_DURATION, FrameMetrics.ANIMATION_DURATION
        )
        for (index in metricIds.indices) {
            if (recorder.trackingFlags and (1 shl index) != 0) {
                addDuration(recorder.metrics[index], frameMetrics.getMetric(metricIds[index]))
            }
        }
    }

    private fun addDuration(buckets: SparseIntArray?, durationNanos: Long) {
        if (buckets != null && durationNanos >= 0) {
            // rounded to the nearest millisecond
            val durationMs = ((durationNanos + 500_000L) / 1_000_000L).toInt()
            buckets.put(durationMs, buckets.get(durationMs) + 1)
        }
    }
}
