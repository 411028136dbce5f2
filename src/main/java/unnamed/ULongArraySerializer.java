/*
 * Serializes unsigned long arrays as a sequence of inline long elements, through the hooks of the
 * generic primitive array serializer. Decoding fills a growable builder one element at a time.
 * Encoding writes the first i stored longs, each at its own element index.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.ULongArray;
import kotlin.jvm.internal.Intrinsics;

public final class ULongArraySerializer extends PrimitiveArraySerializer {
    public static final ULongArraySerializer INSTANCE = new ULongArraySerializer(ULongSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        long[] jArr = ((ULongArray) obj).storage;
        Intrinsics.checkNotNullParameter(jArr, "$this$collectionSize");
        return jArr.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj, boolean z) {
        ULongArrayBuilder uLongArrayBuilder = (ULongArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(uLongArrayBuilder, "builder");
        long decodeLong = compositeDecoder.decodeInlineElement(this.descriptor, i).decodeLong();
        // Capacity is ensured before each store, so position can serve as the next free slot and
        // then be advanced.
        ArrayBuilderHelper.ensureCapacity(uLongArrayBuilder);
        uLongArrayBuilder.buffer[uLongArrayBuilder.position++] = decodeLong;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] jArr = ((ULongArray) obj).storage;
        Intrinsics.checkNotNullParameter(jArr, "$this$toBuilder");
        ULongArrayBuilder uLongArrayBuilder = new ULongArrayBuilder();
        // The builder starts on the given array itself with position at its length, so decoded
        // elements go after the existing ones.
        uLongArrayBuilder.buffer = jArr;
        uLongArrayBuilder.position = jArr.length;
        uLongArrayBuilder.ensureCapacity(10);
        return uLongArrayBuilder;
    }

    @Override
    public final Object empty() {
        long[] jArr = new long[0];
        return new ULongArray(jArr);
    }

    @Override
    public final void writeContent(Encoder encoder, Object obj, int i) {
        long[] jArr = ((ULongArray) obj).storage;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(jArr, "content");
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeInlineElement(this.descriptor, i2).encodeLong(jArr[i2]);
        }
    }

    public ULongArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
