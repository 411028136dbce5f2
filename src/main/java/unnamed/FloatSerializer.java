package unnamed;

/**
 * Stateless singleton; the same descriptor named kotlin.Float is shared by every use.
 */
public final class FloatSerializer implements KSerializer {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder untypedDecoder) {
        CommonUtils3.checkParameterNotNull(untypedDecoder, "decoder");
        return untypedDecoder.decodeFloat();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // obj must be a Number. Doubles are narrowed to float, and the cast fails before the
        // encoder null check.
        float value = ((Number) obj).floatValue();
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        encoder.encodeFloat(value);
    }
}
