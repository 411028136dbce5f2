package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

// The trip config's sensor settings; keys are the snake_case of the field names, as the magnetometer's
// (MagnetConfigSerializer), each optional (a missing key keeps the no-argument constructor's default).

/** SyncConfig2's serializer (its companion SerializerProvider13 hands it out). */
object SyncConfig2Serializer : KSerializer<SyncConfig2> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.SyncConfig2") {
        element<Boolean>("is_enabled", isOptional = true)
        element<Int>("timeout_seconds", isOptional = true)
        element<Int>("interval_seconds", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): SyncConfig2 = decoder.decodeStructure(descriptor) {
        val value = SyncConfig2()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.isEnabled = decodeBooleanElement(descriptor, 0)
                1 -> value.timeoutSeconds = decodeIntElement(descriptor, 1)
                2 -> value.intervalSeconds = decodeIntElement(descriptor, 2)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: SyncConfig2) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.isEnabled)
        encodeIntElement(descriptor, 1, value.timeoutSeconds)
        encodeIntElement(descriptor, 2, value.intervalSeconds)
    }
}

/** BaroBuffer's serializer (its companion SerializerProvider4 hands it out). */
object BaroBufferSerializer : KSerializer<BaroBuffer> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.BaroBuffer") {
        element<Boolean>("enabled", isOptional = true)
        element<Int>("baro_interval_sec", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): BaroBuffer = decoder.decodeStructure(descriptor) {
        val value = BaroBuffer()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.enabled = decodeBooleanElement(descriptor, 0)
                1 -> value.baroIntervalSec = decodeIntElement(descriptor, 1)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: BaroBuffer) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.enabled)
        encodeIntElement(descriptor, 1, value.baroIntervalSec)
    }
}

/** SyncConfig's serializer (the accelerometer stream; its companion AssociatedVehicleSerializers hands it out). */
object AssociatedVehicleSerializerImpl : KSerializer<SyncConfig> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.SyncConfig") {
        element<Boolean>("enabled", isOptional = true)
        element<Int>("interval_millis", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): SyncConfig = decoder.decodeStructure(descriptor) {
        val value = SyncConfig()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.enabled = decodeBooleanElement(descriptor, 0)
                1 -> value.intervalMillis = decodeIntElement(descriptor, 1)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: SyncConfig) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.enabled)
        encodeIntElement(descriptor, 1, value.intervalMillis)
    }
}

/** The gyroscope stream: enabled, sampling and save frequency (the magnetometer's is MagnetConfigSerializer). */
object GyroConfigSerializer : KSerializer<GyroConfig> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.GyroConfig") {
        element<Boolean>("enabled", isOptional = true)
        element<Int>("sampling_freq_msec", isOptional = true)
        element<Int>("save_freq_sec", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): GyroConfig = decoder.decodeStructure(descriptor) {
        val value = GyroConfig()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.enabled = decodeBooleanElement(descriptor, 0)
                1 -> value.samplingFreqMsec = decodeIntElement(descriptor, 1)
                2 -> value.saveFreqSec = decodeIntElement(descriptor, 2)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: GyroConfig) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.enabled)
        encodeIntElement(descriptor, 1, value.samplingFreqMsec)
        encodeIntElement(descriptor, 2, value.saveFreqSec)
    }
}

/** SensorStreams' serializer (its companion SerializerAccessor hands it out). */
object SensorStreamsSerializer : KSerializer<SensorStreams> {
    @Suppress("UNCHECKED_CAST")
    private val magnet = MagnetConfigSerializer.INSTANCE as KSerializer<Any?>

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.SensorStreams") {
        element("accel", AssociatedVehicleSerializerImpl.descriptor, isOptional = true)
        element("gyro", GyroConfigSerializer.descriptor, isOptional = true)
        element("magnet", magnet.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): SensorStreams = decoder.decodeStructure(descriptor) {
        val value = SensorStreams()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.accel = decodeSerializableElement(descriptor, 0, AssociatedVehicleSerializerImpl)
                1 -> value.gyro = decodeSerializableElement(descriptor, 1, GyroConfigSerializer)
                2 -> value.magnet = decodeSerializableElement(descriptor, 2, magnet) as MagnetConfig
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: SensorStreams) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, AssociatedVehicleSerializerImpl, value.accel)
        encodeSerializableElement(descriptor, 1, GyroConfigSerializer, value.gyro)
        encodeSerializableElement(descriptor, 2, magnet, value.magnet)
    }
}
