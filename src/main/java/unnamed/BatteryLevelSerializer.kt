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

/** The trip detection's battery block (detection.batteryLevel); keys are the field names, each optional. */
object BatteryLevelSerializer : KSerializer<BatteryLevel> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.privilia.core.configuration.models.BatteryLevel") {
        element<Boolean>("notificationEnabled", isOptional = true)
        element<Boolean>("enabled", isOptional = true)
        element<Int>("threshold", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): BatteryLevel = decoder.decodeStructure(descriptor) {
        val value = BatteryLevel()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.notificationEnabled = decodeBooleanElement(descriptor, 0)
                1 -> value.enabled = decodeBooleanElement(descriptor, 1)
                2 -> value.threshold = decodeIntElement(descriptor, 2)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: BatteryLevel) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.notificationEnabled)
        encodeBooleanElement(descriptor, 1, value.enabled)
        encodeIntElement(descriptor, 2, value.threshold)
    }
}
