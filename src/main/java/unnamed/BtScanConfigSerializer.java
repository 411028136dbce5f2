/*
 * Converts BtScan objects to and from kotlinx.serialization's structured encoding, under a
 * descriptor with three optional elements: enabled, freq_sec and dur_sec. Decoding takes elements
 * in whatever order the decoder yields them, records which ones arrived in a bit mask, and fills
 * any absent ones with false or 0. Encoding writes an element only when it differs from that
 * default or the encoder asks for defaults, so a round trip gives back the same values. One shared
 * instance serves as the serializer.
 */
package unnamed;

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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

public final class BtScanConfigSerializer implements GeneratedSerializer {
    /**
     * Built once in the static block; element indices 0, 1 and 2 here must match the indices used
     * by deserialize, serialize and childSerializers.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;
    /**
     * Declared before the static block, so it is already created when the descriptor is built with
     * it as its generated serializer.
     */
    public static final BtScanConfigSerializer instance = new BtScanConfigSerializer();

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.DataCollectionConfig.TripConfig.BtScan", instance, 3);
        // The second argument marks each element optional, so input may omit it without a
        // missing-field error.
        serialDescriptor.addElement("enabled", true);
        serialDescriptor.addElement("freq_sec", true);
        serialDescriptor.addElement("dur_sec", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        boolean enabled = false;
        // Bit 1 means enabled was seen, bit 2 means freq_sec was seen, and bit 4 means dur_sec was
        // seen.
        int mask = 0;
        int durSec = 0;
        int freqSec = 0;
        boolean reading = true;
        while (reading) {
            // decodeElementIndex returns -1 once the structure has no more elements, and any index
            // outside 0..2 throws UnknownFieldException. If an element appears twice, the later
            // value wins.
            int index = composite.decodeElementIndex(descriptor2);
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    durSec = composite.decodeIntElement(descriptor2, 2);
                    mask |= 4;
                } else {
                    freqSec = composite.decodeIntElement(descriptor2, 1);
                    mask |= 2;
                }
            } else {
                enabled = composite.decodeBooleanElement(descriptor2, 0);
                mask |= 1;
            }
        }
        composite.endStructure(descriptor2);
        BtScan btScan = new BtScan(0);
        // Example: input holding only freq_sec 30 leaves mask 2, which gives enabled false,
        // freqSec 30 and durSec 0.
        if ((mask & 1) == 0) {
            btScan.enabled = false;
        } else {
            btScan.enabled = enabled;
        }
        if ((mask & 2) == 0) {
            btScan.freqSec = 0;
        } else {
            btScan.freqSec = freqSec;
        }
        if ((mask & 4) == 0) {
            btScan.durSec = 0;
        } else {
            btScan.durSec = durSec;
        }
        return btScan;
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // The order matches the element indices: Boolean for enabled, then Int for freq_sec and
        // for dur_sec.
        return new KSerializer[]{BooleanSerializer.INSTANCE, intSerializer, intSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BtScan btScan = (BtScan) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(btScan, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // shouldEncodeElementDefault lets the encoder's configuration force default values out.
        // Otherwise false and 0 are left out, and deserialize restores them as the same defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || btScan.enabled) {
            beginStructure.encodeBooleanElement(descriptor2, 0, btScan.enabled);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || btScan.freqSec != 0) {
            beginStructure.encodeIntElement(descriptor2, 1, btScan.freqSec);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || btScan.durSec != 0) {
            beginStructure.encodeIntElement(descriptor2, 2, btScan.durSec);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // BtScan has no type parameters, so there are no serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
