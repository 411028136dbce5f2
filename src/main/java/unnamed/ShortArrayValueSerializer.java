/*
 * Serializes short arrays as a list of short elements within the generic ArrayValueSerializer
 * flow. Decoding appends each element to a growable ShortArrayBuffer, and encoding writes the
 * elements in index order. toBuilder wraps an existing array so more elements can be appended, and
 * empty supplies a zero-length array.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class ShortArrayValueSerializer extends ArrayValueSerializer {
    public static final ShortArrayValueSerializer INSTANCE;

    static {
        INSTANCE = new ShortArrayValueSerializer(ShortValueSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(Object object) {
        Intrinsics.checkNotNullParameter(((short[])object), "<this>");
        return ((short[])object).length;
    }


    @Override
public final void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(((ShortArrayBuffer)builder), "builder");
        ShortArrayBuffer buffer = ((ShortArrayBuffer)builder);
        // The value is stored at buffer.size, not at index, so elements land in arrival order; for
        // example, with size 3 it goes into slot 3 and size becomes 4.
        short value = decoder.getShort(this.descriptor, index);
        ArrayBuilderHelper.increment(buffer);
        short[] values = buffer.buffer;
        int size = buffer.size;
        buffer.size = size + 1;
        values[size] = value;
    }

    public ShortArrayValueSerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final Object toBuilder(Object object) {
        Intrinsics.checkNotNullParameter(((short[])object), "<this>");
        ShortArrayBuffer shortArrayBuffer = new ShortArrayBuffer();
        shortArrayBuffer.buffer = ((short[])object);
        // Size starts at the array length, so appended elements follow the existing ones, and
        // setCount(10) is applied afterwards.
        shortArrayBuffer.size = ((short[])object).length;
        shortArrayBuffer.setCount(10);
        return shortArrayBuffer;
    }

    @Override
    public final Object empty() {
        return new short[0];
    }

    @Override
    public final void writeContent(Encoder encoder, Object content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(((short[])content), "content");
        for(int index = 0; index < size; ++index) {
            ArrayTypeName descriptor = this.descriptor;
            short value = ((short[])content)[index];
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            // Each short is preceded by its element index in the descriptor before the value
            // itself is written.
            encoder.encodeElement(descriptor, index);
            encoder.encodeShort(value);
        }
    }
}
