package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for a structure with one boolean element, "popup_enabled", at index 0.
 */
public final class BatteryOptimisationSerializer implements PluginSerializer {

    public static final BatteryOptimisationSerializer INSTANCE;

    public static final SerialDescriptorImpl DESCRIPTOR;

    static {
        BatteryOptimisationSerializer batteryOptimisationSerializer = new BatteryOptimisationSerializer();
        INSTANCE = batteryOptimisationSerializer;
        // The element count of 1 must match the addElement call and childSerializers.
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("com.privilia.data.configuration.models.AppComplianceConfig.BatteryOptimisation", batteryOptimisationSerializer, 1);
        serialDescriptorImpl.addElement("popup_enabled", true);
        DESCRIPTOR = serialDescriptorImpl;
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return ObservableBase.EMPTY_SERIALIZERS;
    }

    @Override
    public final Serializer[] childSerializers() {
        // One serializer per element, in index order.
        return new Serializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        CommonUtils3.checkNotNullParameter(decoder, "decoder");
        SerialDescriptorImpl serialDescriptorImpl = DESCRIPTOR;
        TypedValueReader reader = decoder.beginStructure(serialDescriptorImpl);
        int count = 1;
        boolean z = false;
        boolean boolean1 = false;
        // Reads element indices until -1 marks the end. Index 0 is the boolean, and any other
        // index throws UnknownFieldException. If index 0 repeats, the last value wins.
        while (count != 0) {
            int count2 = reader.getCount(serialDescriptorImpl);
            if (count2 == -1) {
                count = 0;
            } else {
                if (count2 != 0) {
                    throw new UnknownFieldException(count2);
                }
                boolean1 = reader.getBoolean(serialDescriptorImpl, 0);
                z = true;
            }
        }
        reader.reset(serialDescriptorImpl);
        BatteryOptimisation batteryOptimisation = new BatteryOptimisation(0);
        // An absent field decodes as false.
        if (!z) {
            batteryOptimisation.popupEnabled = false;
        } else {
            batteryOptimisation.popupEnabled = boolean1;
        }
        return batteryOptimisation;
    }

    @Override
    public final DescriptorInfo getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        BatteryOptimisation batteryOptimisation = (BatteryOptimisation) obj;
        CommonUtils3.checkNotNullParameter(encoder, "encoder");
        CommonUtils3.checkNotNullParameter(batteryOptimisation, "value");
        SerialDescriptorImpl serialDescriptorImpl = DESCRIPTOR;
        ValueEncoder structureEncoder = encoder.beginStructure(serialDescriptorImpl);
        boolean encodeDefaults = structureEncoder.shouldEncodeElementDefault(serialDescriptorImpl);
        boolean z = batteryOptimisation.popupEnabled;
        // The field is written when it is true or when the encoder asks for defaults. Otherwise
        // false is omitted, which matches the decode default.
        if (encodeDefaults || z) {
            structureEncoder.encodeBooleanElement(serialDescriptorImpl, 0, z);
        }
        structureEncoder.endStructure(serialDescriptorImpl);
    }
}
