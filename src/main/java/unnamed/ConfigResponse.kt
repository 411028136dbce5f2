package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A config as the config services send it and as it is kept in the prefs:
 * {"info": {"config_ver": N, "service_name": ...}, "data": {...the config...}}. The app config and the core config
 * (TripConfig2) come in the same envelope.
 */
@Serializable
class ConfigResponse<T>(
    @SerialName("info") @Serializable(with = ConfigInfoKSerializer::class) @JvmField val header: ConfigInfo,
    @SerialName("data") @JvmField val config: T,
)

/** The tree's generated serializer of the info block (ConfigInfoSerializer), typed for the envelope's field. */
@Suppress("UNCHECKED_CAST")
internal object ConfigInfoKSerializer : KSerializer<ConfigInfo> by (ConfigInfoSerializer.INSTANCE as KSerializer<ConfigInfo>)
