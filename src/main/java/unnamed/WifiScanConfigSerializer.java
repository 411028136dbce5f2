package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for WifiScanConfig with two optional fields: "enabled" at index 0 and "min_freq_sec"
 * at index 1.
 */
public final class WifiScanConfigSerializer implements GeneratedSerializer {
    public static final WifiScanConfigSerializer INSTANCE;
    public static final SerialDescriptorImpl descriptor;

    static {
        WifiScanConfigSerializer wifiScanConfigSerializer = new WifiScanConfigSerializer();
        INSTANCE = wifiScanConfigSerializer;
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("com.privilia.core.configuration.models.DataCollectionConfig.TripConfig.WifiScan", wifiScanConfigSerializer, 2);
        // Optional elements may be absent from the input without failing.
        serialDescriptorImpl.addElement("enabled", true);
        serialDescriptorImpl.addElement("min_freq_sec", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        SerialDescriptorImpl serialDescriptorImpl = descriptor;
        TypedValueReader valueAt = decoder.getValueAt(serialDescriptorImpl);
        // Bit mask of fields actually read: 1 for enabled, 2 for min_freq_sec.
        int elementIndex = 0;
        int minFreqSec = 0;
        boolean enabled = false;
        boolean reading = true;
        while (reading) {
            // -1 ends the structure. Any index other than 0 or 1 is rejected as unknown.
            int index = valueAt.getCount(serialDescriptorImpl);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                enabled = valueAt.getBoolean(serialDescriptorImpl, 0);
                elementIndex |= 1;
            } else if (index != 1) {
                throw new UnknownFieldException(index);
            } else {
                minFreqSec = valueAt.getInt(serialDescriptorImpl, 1);
                elementIndex |= 2;
            }
        }
        valueAt.reset(serialDescriptorImpl);
        WifiScanConfig wifiScanConfig = new WifiScanConfig(0);
        // Fields absent from the input fall back to false and 0.
        if ((elementIndex & 1) == 0) {
            wifiScanConfig.enabled = false;
        } else {
            wifiScanConfig.enabled = enabled;
        }
        if ((elementIndex & 2) == 0) {
            wifiScanConfig.minFreqSec = 0;
        } else {
            wifiScanConfig.minFreqSec = minFreqSec;
        }
        return wifiScanConfig;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        WifiScanConfig wifiScanConfig = (WifiScanConfig) value;
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(wifiScanConfig, "value");
        SerialDescriptorImpl serialDescriptorImpl = descriptor;
        Encoder encoderBeginStructure = encoder.beginStructure(serialDescriptorImpl);
        // Default values (false, 0) are skipped unless the encoder asks for defaults. Decoding
        // then restores the same values.
        if (encoderBeginStructure.shouldEncodeDefault(serialDescriptorImpl) || wifiScanConfig.enabled) {
            encoderBeginStructure.encodeBooleanElement(serialDescriptorImpl, 0, wifiScanConfig.enabled);
        }
        if (encoderBeginStructure.shouldEncodeDefault(serialDescriptorImpl) || wifiScanConfig.minFreqSec != 0) {
            encoderBeginStructure.encodeIntElement(serialDescriptorImpl, 1, wifiScanConfig.minFreqSec);
        }
        encoderBeginStructure.endStructure(serialDescriptorImpl);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.emptySerializers;
    }
}
