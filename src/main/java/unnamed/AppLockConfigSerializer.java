package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for the AppLock config, which has one element, alert_enabled, at index 0.
 */
public final class AppLockConfigSerializer implements GeneratedSerializer {
    public static final AppLockConfigSerializer INSTANCE;
    public static final SerialDescriptorImpl descriptor;

    static {
        AppLockConfigSerializer appLockConfigSerializer = new AppLockConfigSerializer();
        INSTANCE = appLockConfigSerializer;
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("com.privilia.data.configuration.models.AppComplianceConfig.AppLock", appLockConfigSerializer, 1);
        // The true flag marks the element optional, so input without the key still decodes.
        serialDescriptorImpl.addElement("alert_enabled", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        SerialDescriptorImpl serialDescriptor = descriptor;
        TypedValueReader reader = decoder.getValueAt(serialDescriptor);
        boolean reading = true;
        boolean alertEnabled = false;
        int seenFlags = 0;
        // Reads elements until the decoder reports the end (-1)
        while (reading) {
            int index = reader.getCount(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    alertEnabled = reader.getBoolean(serialDescriptor, 0);
                    // Bit 0 records that the element was present in the input.
                    seenFlags |= 1;
                    break;
                default:
                    // Any other index fails instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }
        reader.reset(serialDescriptor);
        AppLockConfig appLockConfig = new AppLockConfig(0);
        // A missing key and an explicit false both produce false.
        if ((seenFlags & 1) == 0) {
            appLockConfig.alertEnabled = false;
        } else {
            appLockConfig.alertEnabled = alertEnabled;
        }
        return appLockConfig;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AppLockConfig value = (AppLockConfig) obj;
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(value, "value");
        SerialDescriptorImpl serialDescriptor = descriptor;
        Encoder output = encoder.beginStructure(serialDescriptor);
        // False is written only when the encoder asks for defaults, and true is always written. An
        // omitted false still decodes back to false.
        if (output.shouldEncodeElementDefault(serialDescriptor) || value.alertEnabled) {
            output.encodeBooleanElement(serialDescriptor, 0, value.alertEnabled);
        }
        output.endStructure(serialDescriptor);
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
