/*
 * Serializes float arrays element by element on top of kotlinx.serialization's primitive-array
 * support. Encoding writes the first n floats in order. Decoding appends each float into a
 * growable FloatArrayList builder. toBuilder lets an existing array seed such a builder, so more
 * values can be appended after it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class FloatArraySerializer extends PrimitiveArraySerializer {
    public static final FloatArraySerializer instance = new FloatArraySerializer(FloatSerializer.INSTANCE);

    public FloatArraySerializer(KSerializer primitive) {
        super(primitive);
    }

    @Override
    public final int collectionSize(Object obj) {
        float[] fArr = (float[]) obj;
        Intrinsics.checkNotNullParameter(fArr, "<this>");
        return fArr.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, PrimitiveArrayBuilder obj, boolean z) {
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        Intrinsics.checkNotNullParameter(floatArrayList, "builder");
        float fFloat = decoder.decodeFloatElement(getDescriptor(), index);
        // Counter.increment runs on the builder before the store at values[size], and the store
        // relies on index size being in range.
        Counter.increment(floatArrayList);
        floatArrayList.values[floatArrayList.size] = fFloat;
        // size is advanced only after the value is stored, so it always counts filled slots.
        floatArrayList.size++;
    }

    @Override
    public final Object toBuilder(Object obj) {
        float[] fArr = (float[]) obj;
        Intrinsics.checkNotNullParameter(fArr, "<this>");
        FloatArrayList floatArrayList = new FloatArrayList();
        floatArrayList.values = fArr;
        floatArrayList.size = fArr.length;
        // The builder adopts the given array itself and starts with size equal to its length, for
        // example 3 for a three-float array; setCount(10) is then applied.
        floatArrayList.setCount(10);
        return floatArrayList;
    }

    @Override
    public final Object empty() {
        return new float[0];
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        float[] fArr = (float[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(fArr, "content");
        // Only the first i elements are written, each with its own position as its element index.
        for (int i2 = 0; i2 < i; i2++) {
            float f = fArr[i2];
            encoder.encodeFloatElement(getDescriptor(), i2, f);
        }
    }
}
