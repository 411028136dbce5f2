package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/** Kind 0: the descriptors of a descriptor's elements, in element order. */
class ElementDescriptorIterable(@JvmField val descriptor: SerialDescriptor, @JvmField val kind: Int) : Iterable<SerialDescriptor> {
    override fun iterator(): Iterator<SerialDescriptor> = object : Iterator<SerialDescriptor> {
        private var index = 0

        override fun hasNext(): Boolean = index < descriptor.elementsCount

        override fun next(): SerialDescriptor = descriptor.getElementDescriptor(index++)
    }
}
