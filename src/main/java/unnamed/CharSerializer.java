package unnamed;

/**
 * Stateless serializer for a single char, shared through INSTANCE.
 */
public final class CharSerializer implements Serializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", PrimitiveKinds.CHAR);

    @Override
    public final Object deserialize(Decoder decoder) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        return decoder.decodeChar();
    }

    @Override
    public final SerialDescriptor descriptor() {
        return descriptor;
    }

    /**
     * The cast and unboxing happen before the encoder check, so a null or non-Character value
     * fails first.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        char value = (Character) obj;
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        encoder.encodeChar(value);
    }
}
