/*
 * Kotlin serializer for a value with no fields: encoding writes an empty structure, and decoding
 * accepts only an empty one and yields Unit.
 */
package unnamed;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Unit;

import kotlin.Unit;
import kotlinx.serialization.SerializationException;

public final class ObjectSerializer implements KSerializer {
    /**
     * The descriptor is computed on first use by LazyValueSupplier, through a lazy holder in
     * PUBLICATION thread-safety mode.
     */
    public final ValueProvider4 descriptor;

    public ObjectSerializer() {
        ValueProvider4 lazy = FileUtil.createTracker(LazyThreadSafetyMode.PUBLICATION, new LazyValueSupplier(this));
        this.descriptor = lazy;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor zDescriptor = getDescriptor();
        CompositeDecoder zBeginStructure = decoder.beginStructure(zDescriptor);
        int zDecodeElementIndex = zBeginStructure.decodeElementIndex(getDescriptor());
        // -1 marks the end of the structure; any element index means the input had fields, which
        // this type cannot hold, so decoding fails with SerializationException.
        if (zDecodeElementIndex != -1) {
            throw new SerializationException(HashUtils.concat(zDecodeElementIndex, "Unexpected index "));
        }
        zBeginStructure.endStructure(zDescriptor);
        return Unit.INSTANCE;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(obj, "value");

        // The value is never read; only an empty structure is written.
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }
}
