package unnamed

import kotlinx.serialization.Serializable

/**
 * The core config's network block: the request timeout in seconds that the app start gives the API clients (zero or
 * less keeps their 10 second default).
 */
@Serializable
class NetworkConfig(@JvmField val timeouts: Timeouts = Timeouts()) {
    @Serializable
    class Timeouts(@JvmField val seconds: Int = 0)
}
