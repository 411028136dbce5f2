package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class UnsupportedOsConfigSerializer implements PluginSerializer {
    public static final UnsupportedOsConfigSerializer INSTANCE = new UnsupportedOsConfigSerializer();
    public static final GeneratedDescriptor descriptor;

    static {
        // One element, "alert_enabled", at index 0. The true flag marks it optional, so input may
        // omit it.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.privilia.data.configuration.models.AppComplianceConfig.UnsupportedOS", INSTANCE, 1);
        generatedDescriptor.addElement("alert_enabled", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        GeneratedDescriptor serialDescriptor = UnsupportedOsConfigSerializer.descriptor;
        StructureDecoder begin = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        boolean alertEnabledRead = false;
        boolean alertEnabled = false;
        // Reads until decodeElementIndex returns -1 at the end of the structure. Any index other
        // than 0 throws UnknownFieldException.
        while (reading) {
            int index = begin.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                alertEnabled = begin.decodeBooleanElement(serialDescriptor, 0);
                alertEnabledRead = true;
                continue;
            }
            reading = false;
        }
        begin.endStructure(serialDescriptor);
        UnsupportedOsConfig unsupportedOsConfig = new UnsupportedOsConfig(0);
        // An absent field decodes as false, the same value serialize leaves out.
        if (!alertEnabledRead) {
            unsupportedOsConfig.alertEnabled = false;
        } else {
            unsupportedOsConfig.alertEnabled = alertEnabled;
        }
        return unsupportedOsConfig;
    }

    @Override
    public final Serializer[] childSerializers() {
        // One boolean child serializer, matching the single element.
        return new Serializer[]{BoolSerializer.INSTANCE};
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        UnsupportedOsConfig unsupportedOsConfig = (UnsupportedOsConfig) value;
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(unsupportedOsConfig, "value");
        GeneratedDescriptor serialDescriptor = UnsupportedOsConfigSerializer.descriptor;
        ValueEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(serialDescriptor);
        boolean alertEnabled = unsupportedOsConfig.alertEnabled;
        // False is skipped unless the encoder asks for defaults, so the output can contain no
        // fields at all.
        if (encodeDefaults || alertEnabled) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, alertEnabled);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return ObservableBase.emptySerializers;
    }

    @Override
    public final DescriptorSpec getDescriptor() {
        return descriptor;
    }
}
