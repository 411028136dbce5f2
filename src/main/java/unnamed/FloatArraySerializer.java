package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializes float[] through the shared element serializer for floats.
 */
public final class FloatArraySerializer extends PrimitiveArraySerializer {
    public static final FloatArraySerializer instance = new FloatArraySerializer(FloatSerializer.INSTANCE);

    public FloatArraySerializer(Serializer primitive) {
        super(primitive);
    }

    @Override
    public final int getSize(Object obj) {
        float[] fArr = (float[]) obj;
        Intrinsics.checkNotNullParameter(fArr, "<this>");
        return fArr.length;
    }

    @Override
    public final void readElement(TypedValueReader decoder, int index, Object obj, boolean z) {
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        Intrinsics.checkNotNullParameter(floatArrayList, "builder");
        float fFloat = decoder.getFloat(this.descriptor, index);
        // Capacity must be ensured before writing at index size.
        Counter.ensureCapacity(floatArrayList);
        floatArrayList.values[floatArrayList.size] = fFloat;
        floatArrayList.size++;
    }

    /**
     * The builder takes the given array itself as its storage and starts with size equal to its
     * length.
     */
    @Override
    public final Object toBuilder(Object obj) {
        float[] fArr = (float[]) obj;
        Intrinsics.checkNotNullParameter(fArr, "<this>");
        FloatArrayList floatArrayList = new FloatArrayList();
        floatArrayList.values = fArr;
        floatArrayList.size = fArr.length;
        floatArrayList.reserve(10);
        return floatArrayList;
    }

    @Override
    public final Object empty() {
        return new float[0];
    }

    @Override
    public final void writeContent(Encoder encoder, Object obj, int i) {
        float[] fArr = (float[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(fArr, "content");
        // Only the first i elements are written, even if the array is longer.
        for (int i2 = 0; i2 < i; i2++) {
            float f = fArr[i2];
            encoder.encodeFloatElement(this.descriptor, i2, f);
        }
    }
}
