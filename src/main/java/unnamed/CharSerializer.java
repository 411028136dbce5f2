/*
 * Serializes a Kotlin Char as a primitive CHAR value: serialize unboxes the Character and calls
 * encodeChar, deserialize calls decodeChar, and both share the one descriptor named kotlin.Char.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.descriptors.PrimitiveKind;

public final class CharSerializer implements KSerializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.decodeChar();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast runs before the encoder check, so a non-Character object fails with
        // ClassCastException and a null object fails with NullPointerException from unboxing.
        char value = (Character) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeChar(value);
    }
}
