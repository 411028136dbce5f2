/*
 * kotlinx.serialization serializer for WifiScanConfig. The descriptor names two optional elements,
 * enabled at index 0 and min_freq_sec at index 1, which childSerializers matches with boolean and
 * int serializers. deserialize reads the elements in any order, records which arrived in a bit
 * mask and uses false and 0 for absent ones. serialize leaves out values equal to those defaults
 * unless the format asks for defaults. The single INSTANCE is created in the static block together
 * with the descriptor.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class WifiScanConfigSerializer implements GeneratedSerializer {
    public static final WifiScanConfigSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        WifiScanConfigSerializer wifiScanConfigSerializer = new WifiScanConfigSerializer();
        INSTANCE = wifiScanConfigSerializer;
        // The element count of 2 must match the addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.DataCollectionConfig.TripConfig.WifiScan", wifiScanConfigSerializer, 2);
        // true marks the element as optional, so input may omit it.
        serialDescriptorImpl.addElement("enabled", true);
        serialDescriptorImpl.addElement("min_freq_sec", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeDecoder valueAt = decoder.beginStructure(serialDescriptorImpl);
        // Bit 0 is set once enabled is read, and bit 1 once min_freq_sec is read.
        int elementIndex = 0;
        int minFreqSec = 0;
        boolean enabled = false;
        boolean reading = true;
        while (reading) {
            int index = valueAt.decodeElementIndex(serialDescriptorImpl);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                enabled = valueAt.decodeBooleanElement(serialDescriptorImpl, 0);
                elementIndex |= 1;
            } else if (index != 1) {
                // Any index other than 0 or 1 is rejected.
                throw new UnknownFieldException(index);
            } else {
                minFreqSec = valueAt.decodeIntElement(serialDescriptorImpl, 1);
                elementIndex |= 2;
            }
        }
        // endStructure follows the loop so the decoder can close the structure.
        valueAt.endStructure(serialDescriptorImpl);
        WifiScanConfig wifiScanConfig = new WifiScanConfig(0);
        // Absent fields get their defaults. For example, input with only min_freq_sec 30 gives
        // mask 2, so enabled is false and minFreqSec is 30.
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
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(wifiScanConfig, "value");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeEncoder encoderBeginStructure = encoder.beginStructure(serialDescriptorImpl);
        // A default value is left out unless the format requests defaults, so enabled false with
        // minFreqSec 0 writes an empty structure.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 0) || wifiScanConfig.enabled) {
            encoderBeginStructure.encodeBooleanElement(serialDescriptorImpl, 0, wifiScanConfig.enabled);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 1) || wifiScanConfig.minFreqSec != 0) {
            encoderBeginStructure.encodeIntElement(serialDescriptorImpl, 1, wifiScanConfig.minFreqSec);
        }
        encoderBeginStructure.endStructure(serialDescriptorImpl);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
