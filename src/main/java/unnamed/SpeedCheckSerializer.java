package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for the speed check config, which has one optional boolean element, enabled.
 */
public final class SpeedCheckSerializer implements GeneratedSerializer {
    public static final SerialDescriptorImpl descriptor;
    public static final SpeedCheckSerializer INSTANCE = new SpeedCheckSerializer();

    static {
        SerialDescriptorImpl desc = new SerialDescriptorImpl("com.privilia.core.configuration.models.MotionActivityConfig.SpeedCheck", INSTANCE, 1);
        desc.addElement("enabled", true);
        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CommonHelpers.checkParameterNotNull(decoder, "decoder");
        SerialDescriptorImpl serialDescriptorImpl = descriptor;
        TypedValueReader valueAt = decoder.beginStructure(serialDescriptorImpl);
        boolean z = true;
        // z2 records whether enabled appeared in the input. zDecodeBooleanElement holds its value.
        boolean z2 = false;
        boolean zDecodeBooleanElement = false;
        while (z) {
            int index = valueAt.getCount(serialDescriptorImpl);
            if (index != -1) {
                // Only index 0 exists. Any other index throws UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                zDecodeBooleanElement = valueAt.getBoolean(serialDescriptorImpl, 0);
                z2 = true;
            } else {
                z = false;
            }
        }
        valueAt.reset(serialDescriptorImpl);
        // enabled is set on both paths, so a missing key always yields false, not whatever the
        // constructor chose.
        SpeedCheckConfig config = new SpeedCheckConfig(0);
        if (!z2) {
            config.enabled = false;
        } else {
            config.enabled = zDecodeBooleanElement;
        }
        return config;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SpeedCheckConfig config = (SpeedCheckConfig) value;
        CommonHelpers.checkParameterNotNull(encoder, "encoder");
        CommonHelpers.checkParameterNotNull(config, "value");
        SerialDescriptorImpl serialDescriptorImpl = descriptor;
        Encoder composite = encoder.beginStructure(serialDescriptorImpl);
        boolean encodeDefault = composite.shouldEncodeElementDefault(serialDescriptorImpl);
        boolean z = config.enabled;
        // false is the default, so it is written only when true or when the encoder asks for
        // defaults. For example, enabled=false normally produces no element.
        if (encodeDefault || z) {
            composite.encodeBooleanElement(serialDescriptorImpl, 0, z);
        }
        composite.endStructure(serialDescriptorImpl);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return ObservableBase.emptySerializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
