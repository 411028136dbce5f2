/*
 * Array serializer for a wrapper whose values are a short[], with elements handled by
 * UShortElementSerializer through the shared INSTANCE. For decoding, empty supplies a zero-length
 * start, toBuilder turns an existing value into a UShortBuffer, and readElement appends each
 * decoded short at the buffer's position. For encoding, collectionSize reports the array length
 * and writeContent writes the first i elements one at a time.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class UShortArraySerializerHolder extends ArraySerializerBase {
    public static final UShortArraySerializerHolder INSTANCE = new UShortArraySerializerHolder(UShortElementSerializer.INSTANCE);

    public UShortArraySerializerHolder(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        short[] sArr = ((UShortArrayValue) obj).values;
        Intrinsics.checkNotNullParameter(sArr, "$this$collectionSize");
        return sArr.length;
    }

    @Override
    public final void readElement(CompositeDecoder reader, int i, Object obj, boolean z) {
        UShortBuffer builder = (UShortBuffer) obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Each element is decoded inline as a short at index i; growIfFull runs before the store,
        // and position then moves one past the new element, for example from 3 to 4.
        short value = reader.readInlineElement(descriptor, i).readShort();
        BuilderUtils.growIfFull(builder);
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] sArr = ((UShortArrayValue) obj).values;
        Intrinsics.checkNotNullParameter(sArr, "$this$toBuilder");
        UShortBuffer builder = new UShortBuffer();
        // The builder starts on the value's own array with position at its end, so newly decoded
        // elements follow the existing ones; ensureCapacity(10) runs after that.
        builder.buffer = sArr;
        builder.position = sArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new UShortArrayValue(new short[0]);
    }

    @Override
    public final void writeContent(ValueWriter encoder, Object obj, int i) {
        short[] sArr = ((UShortArrayValue) obj).values;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(sArr, "content");
        // Only indices below i are written, so i must not exceed the array length; for example, i
        // = 2 writes sArr[0] and sArr[1].
        for (int i2 = 0; i2 < i; i2++) {
            encoder.writeInlineElement(descriptor, i2).writeShort(sArr[i2]);
        }
    }
}
