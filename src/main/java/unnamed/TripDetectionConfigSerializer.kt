package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The core config's trip detection block (TripConfig2.detection): its sixteen sections under their
 * field names, each optional. Element i < 10 is bit 1 shl i of TripDetectionConfig's mask
 * constructor, so a section missing from the input gets its default there; the last six
 * (speedCheck .. carTrips) are fields with their own defaults, replaced only when given.
 */
object TripDetectionConfigSerializer : KSerializer<TripDetectionConfig> {
    @Suppress("UNCHECKED_CAST")
    private val serializers: Array<KSerializer<Any?>> = arrayOf(
        StepConfigSerializer.INSTANCE,
        BatteryLevelSerializer,
        ConnectivityTriggersConfigSerializer,
        Filter2.serializer(),
        LongTripConfig.serializer(),
        MotionActivityConfigSerializer,
        TripStartConfig.serializer(),
        TripEndConfigSerializer.INSTANCE,
        ToggleState.serializer(),
        GeofenceConfigSerializer.INSTANCE,
        SpeedCheckSettings.serializer(),
        ProlongationConfig.serializer(),
        ShortenStopConfig.serializer(),
        CrashDelayConfig.serializer(),
        LowBatteryConfig.serializer(),
        CarTripsConfig.serializer(),
    ) as Array<KSerializer<Any?>>

    private val names = arrayOf(
        "stepConfig", "batteryLevel", "connectivityTriggersConfig", "flConfig", "longTripConfig",
        "motionActivityConfig", "tripStartConfig", "tripEndConfig", "transitionApi", "geofenceConfig",
        "speedCheck", "prolongation", "shortenStop", "crashDelay", "lowBattery", "carTrips",
    )

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.privilia.core.configuration.models.TripDetection") {
        for (i in names.indices) {
            element(names[i], serializers[i].descriptor, isOptional = true)
        }
    }

    override fun deserialize(decoder: Decoder): TripDetectionConfig = decoder.decodeStructure(descriptor) {
        val read = arrayOfNulls<Any>(names.size)
        var mask = 0
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            if (index !in names.indices) throw SerializationException("Unexpected index $index")
            read[index] = decodeSerializableElement(descriptor, index, serializers[index], read[index])
            mask = mask or (1 shl index)
        }
        val config = TripDetectionConfig(
            mask, read[0] as StepConfig?, read[1] as BatteryLevel?, read[2] as ConnectivityTriggersConfig?,
            read[3] as Filter2?, read[4] as LongTripConfig?, read[5] as MotionActivityConfig?,
            read[6] as TripStartConfig?, read[7] as TripEndConfig?, read[8] as ToggleState?, read[9] as GeofenceConfig?,
        )
        (read[10] as SpeedCheckSettings?)?.let { config.speedCheck = it }
        (read[11] as ProlongationConfig?)?.let { config.prolongation = it }
        (read[12] as ShortenStopConfig?)?.let { config.shortenStop = it }
        (read[13] as CrashDelayConfig?)?.let { config.crashDelay = it }
        (read[14] as LowBatteryConfig?)?.let { config.lowBattery = it }
        (read[15] as CarTripsConfig?)?.let { config.carTrips = it }
        config
    }

    override fun serialize(encoder: Encoder, value: TripDetectionConfig) = encoder.encodeStructure(descriptor) {
        val sections = arrayOf<Any?>(
            value.stepConfig, value.batteryLevel, value.connectivityTriggersConfig, value.flConfig, value.longTripConfig,
            value.motionActivityConfig, value.tripStartConfig, value.tripEndConfig, value.transitionApi, value.geofenceConfig,
            value.speedCheck, value.prolongation, value.shortenStop, value.crashDelay, value.lowBattery, value.carTrips,
        )
        for (i in names.indices) {
            encodeSerializableElement(descriptor, i, serializers[i], sections[i])
        }
    }
}
