/*
 * Serializes a Kotlin Float as the primitive FLOAT kind named "kotlin.Float", with one shared
 * instance and descriptor. Decoding boxes the decoder's float, and encoding unboxes any Number
 * before writing it.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.descriptors.PrimitiveKind;

public final class FloatSerializer implements KSerializer {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder untypedDecoder) {
        Intrinsics.checkNotNullParameter(untypedDecoder, "decoder");
        return untypedDecoder.decodeFloat();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The value is unboxed before the encoder is checked; an Integer 3 is written as 3.0f, and
        // a non-Number throws ClassCastException.
        float value = ((Number) obj).floatValue();
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeFloat(value);
    }
}
