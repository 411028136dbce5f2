/*
 * kotlinx.serialization serializer for MagnetConfig with three optional elements: enabled,
 * sampling_freq_msec and save_freq_sec. Decoding takes elements in whatever order the decoder
 * reports them, records in a bit mask which were seen, and fills unseen ones with the defaults
 * false, 20 and 60. Encoding writes an element only when it differs from that same default or the
 * format asks for defaults, so both directions must keep identical defaults. The static block
 * builds the singleton and the descriptor that both directions share.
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

import androidx.annotation.NonNull;

public final class MagnetConfigSerializer implements GeneratedSerializer {
    public static final MagnetConfigSerializer INSTANCE;
    /**
     * Element indexes 0, 1 and 2 follow the addElement order in the static block, and deserialize
     * and serialize switch on them. Reordering those calls would remap every index.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    @NonNull
    @Override
    public final Object deserialize(@NonNull Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean keepGoing = true;
        // Bit 1 marks enabled, bit 2 the sampling frequency and bit 4 the save frequency. For
        // example, input holding only save_freq_sec gives mask 4.
        int seenMask = 0;
        boolean enabled = false;
        int sampleFreq = 0;
        int saveFreq = 0;
        while (keepGoing) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, the decoder's signal that no elements
                // remain.
                case -1:
                    keepGoing = false;
                    break;
                case 0:
                    enabled = input.decodeBooleanElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    sampleFreq = input.decodeIntElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    saveFreq = input.decodeIntElement(desc, 2);
                    seenMask |= 4;
                    break;
                default:
                    // Any other index aborts the whole decode, so no partial MagnetConfig is
                    // returned.
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        // All three fields are assigned below, so nothing that MagnetConfig(0) sets survives.
        MagnetConfig data = new MagnetConfig(0);
        if ((seenMask & 1) == 0) {
            data.enabled = false;
        } else {
            data.enabled = enabled;
        }

        if ((seenMask & 2) == 0) {
            // Worked case: input {"enabled": true} leaves bits 2 and 4 clear, so the sampling
            // frequency falls back to 20 and the save frequency to 60.
            data.samplingFreqMsec = 20;
        } else {
            data.samplingFreqMsec = sampleFreq;
        }

        if ((seenMask & 4) == 0) {
            data.saveFreqSec = 60;
        } else {
            data.saveFreqSec = saveFreq;
        }

        return data;
    }

    @NonNull
    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptor;
    }

    @Override
    public final void serialize(@NonNull Encoder encoder, @NonNull Object obj) {
        MagnetConfig value = (MagnetConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        boolean writeDefaults = output.shouldEncodeElementDefault(desc, 0);
        // With defaults off, a false value is skipped, so a config decoded from empty input
        // re-encodes as an empty structure.
        if (writeDefaults || value.enabled) {
            output.encodeBooleanElement(desc, 0, value.enabled);
        }

        writeDefaults = output.shouldEncodeElementDefault(desc, 1);
        if (writeDefaults || value.samplingFreqMsec != 20) {
            output.encodeIntElement(desc, 1, value.samplingFreqMsec);
        }

        writeDefaults = output.shouldEncodeElementDefault(desc, 2);
        if (writeDefaults || value.saveFreqSec != 60) {
            output.encodeIntElement(desc, 2, value.saveFreqSec);
        }

        output.endStructure(desc);
    }

    @NonNull
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[3];
        serializers[0] = BooleanSerializer.INSTANCE;
        // Both int elements share IntSerializer. The array order must match element indexes 0 to
        // 2.
        serializers[2] = serializers[1] = IntSerializer.INSTANCE;
        return serializers;
    }

    @NonNull
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        MagnetConfigSerializer serializer = new MagnetConfigSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.Sensors.MagnetConfig", (GeneratedSerializer) serializer, 3);
        // The true flag marks the element optional, which is why deserialize accepts input where
        // it is missing.
        desc.addElement("enabled", true);
        desc.addElement("sampling_freq_msec", true);
        desc.addElement("save_freq_sec", true);
        descriptor = desc;
    }
}
