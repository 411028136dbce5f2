package unnamed

import android.os.Looper
import android.os.Message

/**
 * Plays a recorded trip in real time on the playback thread (TripRecorder3 makes it with kind 3 and sends message 0
 * when the first sample is due): each message hands the sample at the recording's position to the source, then
 * schedules the next one after the gap between their recorded timestamps. After the last sample the playback
 * ends as an instant replay does (PlaybackTask kind 1).
 */
class PlaybackHandler(
    @JvmField val source: SensorLocationSource,
    looper: Looper,
    @JvmField val kind: Int,
) : SensorSession(looper) {

    // Walks the sample list from the recording's position (a linked list: indexing each sample would be slow).
    private var cursor: ListIterator<EventBase>? = null

    override fun handleMessage(msg: Message) {
        if (msg.what != 0 || !source.playbackRunning.get()) {
            return
        }
        val recording = source.recording
        val samples = recording.samples
        val items = cursor ?: samples.listIterator(minOf(recording.position, samples.size)).also { cursor = it }
        if (!items.hasNext()) {
            post(PlaybackTask(source, 1))
            return
        }
        val item = items.next()
        if (item.type == TripEventType.LOCATION_SAMPLE) {
            recording.locationIndex = recording.position
        } else if (item is SensorSample) {
            recording.sensorIndex = recording.position
        }
        source.emit(item)
        recording.position++
        if (items.hasNext()) {
            val next = items.next()
            items.previous()
            // Samples recorded out of order play at once.
            val gap = next.timestamp - item.timestamp
            sendEmptyMessageDelayed(0, if (gap > 0L) gap else 0L)
        } else {
            post(PlaybackTask(source, 1))
        }
    }
}
