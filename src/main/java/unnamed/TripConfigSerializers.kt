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

// The data collection config's trip section (DataCollectionConfigSerializer element 0) and the sections it holds that had
// no serializer yet; keys are the snake_case of the field names, as the magnetometer's (MagnetConfigSerializer), each
// optional (a missing key keeps the no-argument constructor's default).

/** MotionConfig's serializer. */
object MotionConfigSerializer : KSerializer<MotionConfig> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.privilia.core.configuration.models.DataCollectionConfig.TripConfig.Motion") {
        element<Boolean>("enabled", isOptional = true)
        element<Int>("frequency_sec", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): MotionConfig = decoder.decodeStructure(descriptor) {
        val value = MotionConfig()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.enabled = decodeBooleanElement(descriptor, 0)
                1 -> value.frequencySec = decodeIntElement(descriptor, 1)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: MotionConfig) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.enabled)
        encodeIntElement(descriptor, 1, value.frequencySec)
    }
}

/** CpuSensorConfig's serializer. */
object CpuSensorConfigSerializer : KSerializer<CpuSensorConfig> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.privilia.core.configuration.models.Sensors.CpuConfig") {
        element<Boolean>("enabled", isOptional = true)
        element<Int>("queue_size", isOptional = true)
        element<Int>("write_interval", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): CpuSensorConfig = decoder.decodeStructure(descriptor) {
        val value = CpuSensorConfig()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.enabled = decodeBooleanElement(descriptor, 0)
                1 -> value.queueSize = decodeIntElement(descriptor, 1)
                2 -> value.writeInterval = decodeIntElement(descriptor, 2)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: CpuSensorConfig) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.enabled)
        encodeIntElement(descriptor, 1, value.queueSize)
        encodeIntElement(descriptor, 2, value.writeInterval)
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> generated(serializer: Any): KSerializer<T> = serializer as KSerializer<T>

/** SensorsConfig's serializer: the cpu, accelerometer, gyroscope, magnetometer and barometer sections. */
object SensorsConfigSerializer : KSerializer<SensorsConfig> {
    private val magnet = generated<MagnetConfig>(MagnetConfigSerializer.INSTANCE)
    private val baro = generated<BaroConfig>(BaroConfigSerializer.INSTANCE)

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.privilia.core.configuration.models.Sensors") {
        element("cpu_config", CpuSensorConfigSerializer.descriptor, isOptional = true)
        element("accel_config", SyncConfig2Serializer.descriptor, isOptional = true)
        element("gyro_config", GyroConfigSerializer.descriptor, isOptional = true)
        element("magnet_config", magnet.descriptor, isOptional = true)
        element("baro_config", baro.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): SensorsConfig = decoder.decodeStructure(descriptor) {
        val value = SensorsConfig()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.cpuConfig = decodeSerializableElement(descriptor, 0, CpuSensorConfigSerializer, value.cpuConfig)
                1 -> value.accelConfig = decodeSerializableElement(descriptor, 1, SyncConfig2Serializer, value.accelConfig)
                2 -> value.gyroConfig = decodeSerializableElement(descriptor, 2, GyroConfigSerializer, value.gyroConfig)
                3 -> value.magnetConfig = decodeSerializableElement(descriptor, 3, magnet, value.magnetConfig)
                4 -> value.baroConfig = decodeSerializableElement(descriptor, 4, baro, value.baroConfig)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: SensorsConfig) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, CpuSensorConfigSerializer, value.cpuConfig)
        encodeSerializableElement(descriptor, 1, SyncConfig2Serializer, value.accelConfig)
        encodeSerializableElement(descriptor, 2, GyroConfigSerializer, value.gyroConfig)
        encodeSerializableElement(descriptor, 3, magnet, value.magnetConfig)
        encodeSerializableElement(descriptor, 4, baro, value.baroConfig)
    }
}

/** TripConfig's serializer: the bt and wifi scans, motion, sensor streams, sensors and barometer buffer sections. */
object TripConfigSerializer : KSerializer<TripConfig> {
    private val btScan = generated<BtScan>(BtScanConfigSerializer.instance)
    private val wifiScan = generated<WifiScanConfig>(WifiScanConfigSerializer.INSTANCE)

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.privilia.core.configuration.models.DataCollectionConfig.TripConfig") {
        element("bt_scan", btScan.descriptor, isOptional = true)
        element("wifi_scan", wifiScan.descriptor, isOptional = true)
        element("motion", MotionConfigSerializer.descriptor, isOptional = true)
        element("streams", SensorStreamsSerializer.descriptor, isOptional = true)
        element("sensors", SensorsConfigSerializer.descriptor, isOptional = true)
        element("baro_buffer", BaroBufferSerializer.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): TripConfig = decoder.decodeStructure(descriptor) {
        val value = TripConfig()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.btScan = decodeSerializableElement(descriptor, 0, btScan, value.btScan)
                1 -> value.wifiScan = decodeSerializableElement(descriptor, 1, wifiScan, value.wifiScan)
                2 -> value.motion = decodeSerializableElement(descriptor, 2, MotionConfigSerializer, value.motion)
                3 -> value.streams = decodeSerializableElement(descriptor, 3, SensorStreamsSerializer, value.streams)
                4 -> value.sensors = decodeSerializableElement(descriptor, 4, SensorsConfigSerializer, value.sensors)
                5 -> value.baroBuffer = decodeSerializableElement(descriptor, 5, BaroBufferSerializer, value.baroBuffer)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: TripConfig) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, btScan, value.btScan)
        encodeSerializableElement(descriptor, 1, wifiScan, value.wifiScan)
        encodeSerializableElement(descriptor, 2, MotionConfigSerializer, value.motion)
        encodeSerializableElement(descriptor, 3, SensorStreamsSerializer, value.streams)
        encodeSerializableElement(descriptor, 4, SensorsConfigSerializer, value.sensors)
        encodeSerializableElement(descriptor, 5, BaroBufferSerializer, value.baroBuffer)
    }
}
