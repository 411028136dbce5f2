package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleArraySerializer extends PrimitiveArraySerializer {

    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoubleSerializer.INSTANCE);

    public DoubleArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public Object emptyCollection() {
        return new double[0];
    }

    @Override
    public void writeContent(StructureEncoder encoder, Object content, int size) {
        double[] values = (double[]) content;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(values, "content");
        // Only the first size entries are written, so size must not exceed values.length.
        for (int index = 0; index < size; index++) {
            double element = values[index];
            PrimitiveArrayDescriptor descriptor = this.descriptor;
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            // Each double is preceded by its element index, so the encoder sees the position
            // before the value.
            encoder.encodeElement(descriptor, index);
            encoder.encodeDouble(element);
        }
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
        DoubleArrayBuffer buffer = (DoubleArrayBuffer) builder;
        Intrinsics.checkNotNullParameter(buffer, "builder");
        double decoded = decoder.decodeDoubleElement(descriptor, index);
        // Must run before the append below, which writes at buffer.size and then increments it.
        GrowableArrays.ensureCapacity(buffer);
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
        builder.values = (double[]) collection;
        // Size starts at the full array length, so elements read later are appended after the
        // existing ones.
        builder.size = ((double[]) collection).length;
        builder.ensureCapacity(10);
        return builder;
    }
}
