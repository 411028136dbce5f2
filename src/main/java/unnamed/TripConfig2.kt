package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The core config (ConfigResponse's config; its version is in the response's header): the algorithm
 * settings, trip detection, data collection and crash detection. GeofenceManager and CoreRepository
 * decode it with its serializer; the blocks that have a serializer of their own are read from the
 * config (detection through TripDetectionConfigSerializer), the others keep their defaults.
 */
@Serializable
class TripConfig2(
    @JvmField @Serializable(with = AlgoConfigSerializer::class) val appConfig: AppConfig = AppConfig(),
    @JvmField @Serializable(with = TripDetectionConfigSerializer::class) val detection: TripDetectionConfig = TripDetectionConfig(),
    @JvmField @Serializable(with = DataCollectionSerializer::class) val dataCollection: DataCollectionConfig = DataCollectionConfig(),
    @JvmField @Serializable(with = CrashDetectSerializer::class) val crashDetect: CrashDetectConfigValue = CrashDetectConfigValue(),
    @JvmField val network: NetworkConfig = NetworkConfig(),
) {
    @JvmField @Transient var speedConfig = SpeedConfig()
    @JvmField @Transient var speedLimits = SpeedLimits()
    @JvmField @Transient var lowSpeed = LowSpeedConfig()
    @JvmField @Transient var shortTrip = ShortTripAdjustment()
    @JvmField @Transient var tracking = TrackingConfig()
    /** The settings block (device standby config), read from the config under its own key. */
    @JvmField var settings = CoreSettings()
    /** The periodic block (the periodic execution worker's timeoutSec), read from the config under its own key. */
    @JvmField var periodic = PeriodicConfig()
    /** The settings block under the name ResponseHandler reads it by (`standbyHolder.standbyRef.standby`). */
    @JvmField @Transient val standbyHolder: CoreSettings = settings
}

@Suppress("UNCHECKED_CAST")
internal object AlgoConfigSerializer : KSerializer<AppConfig> by (ConfigDefaultsSerializer.INSTANCE as KSerializer<AppConfig>)

@Suppress("UNCHECKED_CAST")
internal object DataCollectionSerializer : KSerializer<DataCollectionConfig> by (DataCollectionConfigSerializer.INSTANCE as KSerializer<DataCollectionConfig>)

@Suppress("UNCHECKED_CAST")
internal object CrashDetectSerializer : KSerializer<CrashDetectConfigValue> by (CrashDetectConfigSerializer.INSTANCE as KSerializer<CrashDetectConfigValue>)
