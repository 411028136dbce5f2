package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass

/** The contextual-descriptor step of the library's carrier descriptor (SystemUtils.unwrapNullable). */
object ContextualDescriptors {
    /** The class a contextual descriptor was captured for, the key of its serializer in a module; null if none. */
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun validate(descriptor: SerialDescriptor): KClass<*>? = descriptor.capturedKClass
}
