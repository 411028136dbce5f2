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

/** The remote UI config's call-support entry; keys are the field names, each optional. */
object CallSupportSerializer : KSerializer<CallSupport> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.CallSupport") {
        element<Boolean>("enabled", isOptional = true)
        element<String>("supportPhoneNum", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): CallSupport = decoder.decodeStructure(descriptor) {
        val value = CallSupport()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value.enabled = decodeBooleanElement(descriptor, 0)
                1 -> value.supportPhoneNum = decodeStringElement(descriptor, 1)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        value
    }

    override fun serialize(encoder: Encoder, value: CallSupport) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.enabled)
        encodeStringElement(descriptor, 1, value.supportPhoneNum)
    }
}
