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

/** The trip detection's motion-activity block; its speedCheck is read by SpeedCheckSerializer. */
object MotionActivityConfigSerializer : KSerializer<MotionActivityConfig> {
    @Suppress("UNCHECKED_CAST")
    private val speedCheckSerializer = SpeedCheckSerializer.INSTANCE as KSerializer<SpeedCheckConfig>

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.privilia.core.configuration.models.MotionActivityConfig") {
        element("speedCheck", speedCheckSerializer.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): MotionActivityConfig = decoder.decodeStructure(descriptor) {
        val value = MotionActivityConfig()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.speedCheck = decodeSerializableElement(descriptor, 0, speedCheckSerializer)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: MotionActivityConfig) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, speedCheckSerializer, value.speedCheck)
    }
}
