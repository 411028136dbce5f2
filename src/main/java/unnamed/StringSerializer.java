/*
 * Serializes Kotlin strings as a kotlinx.serialization primitive STRING under the descriptor name
 * "kotlin.String". Values are read and written directly through decodeString and encodeString,
 * with no wrapping structure. The single INSTANCE and its descriptor are built together in the
 * static initializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlin.jvm.internal.Intrinsics;

public final class StringSerializer implements KSerializer {

    public static final StringSerializer INSTANCE;

    public static final PrimitiveSerialDescriptor descriptor;

    static {
        StringSerializer payDetails = new StringSerializer();
        INSTANCE = payDetails;
        descriptor = new PrimitiveSerialDescriptor("kotlin.String", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // There is no null path here, so the decoder must supply a string value.
        return decoder.decodeString();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A non-String value fails here with ClassCastException. A null value passes the cast and
        // then fails the null check on the next lines.
        String str = (String) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(str, "value");
        encoder.encodeString(str);
    }
}
