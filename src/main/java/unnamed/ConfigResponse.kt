package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A config as the config services send it and as it is kept in the prefs:
 * {"header": {"version": N}, "data": {...the config...}}. The app config and the core config
 * (TripConfig2) come in the same envelope.
 */
@Serializable
class ConfigResponse<T>(
    @JvmField val header: ConfigHeader,
    @SerialName("data") @JvmField val config: T,
)

/** The version of the config the envelope holds; it is sent back as config_ver. */
@Serializable
class ConfigHeader(@JvmField val version: Int)
