/*
 * Serializes double arrays element by element through the kotlinx primitive-array machinery,
 * encoding or decoding each element as a double at its index. Writing walks the first size entries
 * of the array. Reading appends decoded values to a DoubleArrayBuffer, which toBuilder can also
 * seed from an existing array. INSTANCE pairs the class with the library's double element
 * serializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class DoubleArraySerializer extends PrimitiveArraySerializer {

    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoubleSerializer.INSTANCE);

    public DoubleArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public Object empty() {
        // Each call returns a fresh zero-length array, so callers never share the empty result.
        return new double[0];
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object content, int size) {
        double[] values = (double[]) content;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(values, "content");
        // Only the first size entries are written, so size may be below values.length but must not
        // exceed it.
        for (int index = 0; index < size; index++) {
            double element = values[index];
            SerialDescriptor descriptor = getDescriptor();
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            // Each double goes with its element index, so the encoder sees the position.
            encoder.encodeDoubleElement(descriptor, index, element);
        }
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, PrimitiveArrayBuilder builder, boolean checkIndex) {
        DoubleArrayBuffer buffer = (DoubleArrayBuffer) builder;
        Intrinsics.checkNotNullParameter(buffer, "builder");
        double decoded = decoder.decodeDoubleElement(getDescriptor(), index);
        // Runs on the buffer before the store below, which writes at the current size and then
        // advances it by one.
        Counter.increment(buffer);
        buffer.values[buffer.size++] = decoded;
    }

    @Override
    public int collectionSize(Object collection) {
        double[] values = (double[]) collection;
        Intrinsics.checkNotNullParameter(values, "<this>");
        return values.length;
    }

    @Override
    public Object toBuilder(Object collection) {
        Intrinsics.checkNotNullParameter((double[]) collection, "<this>");
        DoubleArrayBuffer builder = new DoubleArrayBuffer();
        // The builder holds the given array itself, not a copy, and counts all of its entries as
        // already filled.
        builder.values = (double[]) collection;
        builder.size = ((double[]) collection).length;
        builder.setCount(10);
        return builder;
    }
}
