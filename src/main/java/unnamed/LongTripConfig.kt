package unnamed

import kotlinx.serialization.Serializable

/**
 * Long-trip settings of the core config (detection.longTripConfig), in seconds: once a trip has run
 * thresholdSeconds, the trip-end timeout becomes timeoutSeconds. Off unless the config turns it on.
 */
@ProvidedBy
@Serializable
class LongTripConfig(
    @JvmField val enabled: Boolean = false,
    @JvmField val thresholdSeconds: Long = 0L,
    @JvmField val timeoutSeconds: Long = 0L,
)
