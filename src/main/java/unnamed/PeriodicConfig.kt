package unnamed

import kotlinx.serialization.Serializable

/** The core config's `periodic` block: the period, in seconds, of the periodic execution worker. */
@Serializable
class PeriodicConfig(
    @JvmField val timeoutSec: Int = 0,
)
