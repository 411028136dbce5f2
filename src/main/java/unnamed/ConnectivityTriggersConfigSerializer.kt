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

/** The trip detection's connectivity triggers (Bluetooth and Wi-Fi); keys are the field names, each optional. */
object ConnectivityTriggersConfigSerializer : KSerializer<ConnectivityTriggersConfig> {
    @Suppress("UNCHECKED_CAST")
    private val wifiSerializer = WifiTriggerConfigSerializer.INSTANCE as KSerializer<WifiTriggerConfig>

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.privilia.core.configuration.models.ConnectivityTriggersConfig") {
        element("btTriggerConfig", BtTriggerConfigSerializer.descriptor, isOptional = true)
        element("wifiTriggerConfig", wifiSerializer.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ConnectivityTriggersConfig = decoder.decodeStructure(descriptor) {
        val value = ConnectivityTriggersConfig()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.btTriggerConfig = decodeSerializableElement(descriptor, 0, BtTriggerConfigSerializer)
                1 -> value.wifiTriggerConfig = decodeSerializableElement(descriptor, 1, wifiSerializer)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: ConnectivityTriggersConfig) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, BtTriggerConfigSerializer, value.btTriggerConfig)
        encodeSerializableElement(descriptor, 1, wifiSerializer, value.wifiTriggerConfig)
    }
}
