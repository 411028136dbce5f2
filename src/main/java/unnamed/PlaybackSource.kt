package unnamed

/**
 * The controls the simulator's playback source (SensorLocationSource) declares beside its recorder roles (location,
 * sensor, device-event and tag sources): its name and id, the usage tracker, enabling, its active state, releasing
 * and cancelling it, a one-off update and the collector's close. Nothing in the tree calls them through this type.
 */
interface PlaybackSource {
    fun getName(): String

    fun cancel()

    fun createUsageTracker(): UsageTracker

    fun setEnabled(enabled: Boolean)

    fun isActive(): Boolean

    fun onClose(collector: DataCollector)

    fun release()

    fun getId(): String

    fun requestUpdate(listener: ValueListener2)
}
