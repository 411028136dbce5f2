/*
 * Serializes ULongBox values as plain longs through an inline descriptor named "kotlin.ULong"
 * built on LongValueSerializer. serialize unwraps the box and writes its long through the encoder
 * selected for that descriptor. deserialize reads a long the same way and boxes it again. INSTANCE
 * is the shared serializer.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public final class ULongSerializer implements ValueSerializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final UIntDescriptor descriptor = DescriptorFactory.inlineDescriptor(LongValueSerializer.INSTANCE, "kotlin.ULong");

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return new ULongBox(decoder.select(descriptor).getLong());
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast happens before the encoder null check, so an argument that is not a ULongBox
        // fails first with ClassCastException.
        long j = ((ULongBox) obj).value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.select(descriptor).putLong(j);
    }

    @Override
    public final TypeDescriptor descriptor() {
        return descriptor;
    }
}
