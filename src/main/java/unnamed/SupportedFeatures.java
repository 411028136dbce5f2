/*
 * Keeps a fixed set of the four unsigned-integer serial descriptors and tests whether a given
 * descriptor is inline and in that set.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;

public abstract class SupportedFeatures {

    /**
     * The set is built once in the static block and read by isSupported. Lookups depend on the
     * descriptors' equals and hashCode.
     */
    public static final LinkedHashSet SUPPORTED;

    public static final boolean isSupported(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        // Both conditions are needed: the descriptor must be inline and be one of the four
        // unsigned descriptors.
        return descriptor.isInline() && SUPPORTED.contains(descriptor);
    }

    static {
        // The order of this array becomes the set's iteration order, because LinkedHashSet keeps
        // insertion order.
        SerialDescriptor[] descriptors = new SerialDescriptor[]{kotlinx.serialization.internal.UIntSerializer.INSTANCE.getDescriptor(),
                kotlinx.serialization.internal.ULongSerializer.INSTANCE.getDescriptor(),
                kotlinx.serialization.internal.UByteSerializer.INSTANCE.getDescriptor(),
                kotlinx.serialization.internal.UShortSerializer.INSTANCE.getDescriptor()};
        LinkedHashSet set = new LinkedHashSet<>(MapUtils.mapCapacity(4));
        ArrayAccess.toCollection(descriptors, set);
        SUPPORTED = set;
    }

}
