package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * kotlinx serializer for AutoStartConfig, with one element, alert_enabled, at index 0.
 */
public final class AutoStartConfigSerializer implements GeneratedSerializer {

    public static final AutoStartConfigSerializer INSTANCE;

    public static final SerialDescriptorImpl descriptor;

    static {
        AutoStartConfigSerializer autoStartConfigSerializer = new AutoStartConfigSerializer();
        INSTANCE = autoStartConfigSerializer;
        // The element count 1 must match the number of addElement calls below.
        SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl("com.privilia.data.configuration.models.AppComplianceConfig.AutoStart", autoStartConfigSerializer, 1);
        serialDescriptor.addElement("alert_enabled", true);
        descriptor = serialDescriptor;
    }


    @Override
    public final Object deserialize(Decoder decoder) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        SerialDescriptorImpl serialDescriptor = descriptor;
        TypedValueReader structure = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        boolean alertEnabled = false;
        boolean alertEnabledRead = false;
        while (reading) {
            // This call returns the next element index, or -1 when the structure ends. Any index
            // other than 0 throws.
            int elementIndex = structure.getCount(serialDescriptor);
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex == 0) {
                alertEnabled = structure.getBoolean(serialDescriptor, 0);
                alertEnabledRead = true;
            } else {
                throw new UnknownFieldException(elementIndex);
            }
        }
        structure.reset(serialDescriptor);
        AutoStartConfig autoStartConfig = new AutoStartConfig(0);
        // If alert_enabled is missing from the input, the result is false.
        autoStartConfig.alertEnabled = alertEnabledRead ? alertEnabled : false;
        return autoStartConfig;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AutoStartConfig value = (AutoStartConfig) obj;
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(value, "value");
        SerialDescriptorImpl serialDescriptor = descriptor;
        Encoder structure = encoder.beginStructure(serialDescriptor);
        boolean encodeDefaults = structure.shouldEncodeElementDefault(serialDescriptor);
        boolean alertEnabled = value.alertEnabled;
        // false is the default, so the element is written only when it is true or when the format
        // asks for defaults.
        if (encodeDefaults || alertEnabled) {
            structure.encodeBooleanElement(serialDescriptor, 0, alertEnabled);
        }
        structure.endStructure(serialDescriptor);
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
