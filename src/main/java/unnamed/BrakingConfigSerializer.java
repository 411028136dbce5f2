package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer with a single optional element "enabled" at index 0.
 */
public final class BrakingConfigSerializer implements GeneratedSerializer {
    public static final BrakingConfigSerializer INSTANCE = new BrakingConfigSerializer();
    public static final SerialDescriptorImpl DESCRIPTOR;

    static {
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("com.privilia.data.configuration.models.DrivingEventsConfig.Braking", INSTANCE, 1);
        serialDescriptorImpl.addElement("enabled", true);
        DESCRIPTOR = serialDescriptorImpl;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        SerialDescriptorImpl serialDescriptorImpl = DESCRIPTOR;
        TypedValueReader beginStructure = decoder.getValueAt(serialDescriptorImpl);
        Boolean bool = false;
        boolean decodingFlag = true;
        int i2 = 0;
        // Reads element indexes until -1 ends the structure. Index 0 is the only known element;
        // any other index throws UnknownFieldException.
        while (decodingFlag) {
            int index = beginStructure.getCount(serialDescriptorImpl);
            if (index != -1) {
                if (index == 0) {
                    bool = Boolean.valueOf(beginStructure.getBoolean(serialDescriptorImpl, 0));
                    // Bit 0 records that "enabled" was present in the input.
                    i2 |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                decodingFlag = false;
            }
        }
        beginStructure.reset(serialDescriptorImpl);
        BrakingConfig brakingConfig = new BrakingConfig(0);
        // A missing "enabled" yields false, the same as the default.
        if ((i2 & 1) == 0) {
            brakingConfig.enabled = false;
        } else {
            brakingConfig.enabled = bool;
        }
        return brakingConfig;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BrakingConfig brakingConfig = (BrakingConfig) obj;
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(brakingConfig, "value");
        SerialDescriptorImpl serialDescriptorImpl = DESCRIPTOR;
        Encoder beginStructure = encoder.beginStructure(serialDescriptorImpl);
        // A false value is written only when the encoder asks for defaults, so false and absent
        // decode the same way.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptorImpl) || brakingConfig.enabled) {
            beginStructure.encodeBooleanElement(serialDescriptorImpl, 0, brakingConfig.enabled);
        }
        beginStructure.endStructure(serialDescriptorImpl);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return ObservableBase.emptySerializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
