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

/** The Bluetooth trigger of the connectivity triggers config; keys are the field names, each optional. */
object BtTriggerConfigSerializer : KSerializer<BtTriggerConfig> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.privilia.core.configuration.models.ConnectivityTriggersConfig.BtTriggerConfig") {
        element<Boolean>("statsEnabled", isOptional = true)
        element<Boolean>("useEnabled", isOptional = true)
        element<Int>("threshold", isOptional = true)
        element<Int>("window", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): BtTriggerConfig = decoder.decodeStructure(descriptor) {
        val value = BtTriggerConfig()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.statsEnabled = decodeBooleanElement(descriptor, 0)
                1 -> value.useEnabled = decodeBooleanElement(descriptor, 1)
                2 -> value.threshold = decodeIntElement(descriptor, 2)
                3 -> value.window = decodeIntElement(descriptor, 3)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: BtTriggerConfig) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.statsEnabled)
        encodeBooleanElement(descriptor, 1, value.useEnabled)
        encodeIntElement(descriptor, 2, value.threshold)
        encodeIntElement(descriptor, 3, value.window)
    }
}
