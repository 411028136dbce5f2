package unnamed

import kotlinx.serialization.Serializable

/**
 * The core config's network block: the switches of the mobile data check and network scan workers, and the request
 * timeout in seconds that the app start gives the API clients (zero or
 * less keeps their 10 second default).
 */
@Serializable
class NetworkConfig(
    @JvmField val timeouts: Timeouts = Timeouts(),
    /** Whether the mobile data state check worker runs (AppUtils3.enqueueDataCheck). */
    @JvmField val mobileConfig: Toggle = Toggle(),
    /** Whether the network scan worker runs (AppUtils3.enqueueDataSync). */
    @JvmField val scanConfig: Toggle = Toggle(),
) {
    @Serializable
    class Timeouts(@JvmField val seconds: Int = 0)

    @Serializable
    class Toggle(@JvmField val enabled: Boolean = false)
}
