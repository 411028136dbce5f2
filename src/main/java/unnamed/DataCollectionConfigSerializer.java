/*
 * kotlinx.serialization serializer for a config object with two optional parts, trip and other,
 * each handled by its own serializer. The static descriptor names the serial type and marks both
 * elements optional. Every method passes that one descriptor to the encoder or decoder. Decoding
 * accepts the elements in any order, records which ones arrived in a bit mask, and fills any
 * missing part with a new default instance. Encoding leaves out a part that equals a new default,
 * unless the format asks for defaults to be written.
 */
package unnamed;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.UnknownFieldException;

public final class DataCollectionConfigSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor can refer to it.
     */
    public static final DataCollectionConfigSerializer INSTANCE = new DataCollectionConfigSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DataCollectionConfigSerializer dataCollectionConfigSerializer = INSTANCE;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.DataCollectionConfig", dataCollectionConfigSerializer, 2);
        // The true flag marks the element optional, so input may leave it out.
        generatedDescriptor.addElement("trip", true);
        generatedDescriptor.addElement("other", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor generatedDescriptor = descriptor;
        CompositeDecoder elementDecoder = decoder.beginStructure(generatedDescriptor);
        TripConfig tripConfig = null;
        OtherConfig otherConfig = null;
        // Bit 0 records that trip was read and bit 1 that other was read. For example, input
        // holding only other leaves the mask at 2.
        int readMask = 0;
        boolean reading = true;
        while (reading) {
            int index = elementDecoder.decodeElementIndex(generatedDescriptor);
            // -1 is the decoder's signal that the structure has no more elements.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The value read so far is passed as the previous value, which the decoder may use
                // if the element appears again.
                tripConfig = (TripConfig) elementDecoder.decodeSerializableElement(generatedDescriptor, 0, TripConfigSerializer.INSTANCE, tripConfig);
                readMask |= 1;
            } else if (index != 1) {
                // Any index other than -1, 0 or 1 is rejected, so unknown keys fail the whole
                // decode.
                throw new UnknownFieldException(index);
            } else {
                otherConfig = (OtherConfig) elementDecoder.decodeSerializableElement(generatedDescriptor, 1, OtherConfigSerializer.INSTANCE, otherConfig);
                readMask |= 2;
            }
        }
        elementDecoder.endStructure(generatedDescriptor);
        DataCollectionConfig dataCollectionConfig = new DataCollectionConfig(0);
        // A missing trip gets a new default instance. For example, mask 2 yields a default trip
        // and the decoded other.
        if ((readMask & 1) == 0) {
            dataCollectionConfig.trip = new TripConfig();
        } else {
            dataCollectionConfig.trip = tripConfig;
        }
        if ((readMask & 2) == 0) {
            dataCollectionConfig.other = new OtherConfig();
        } else {
            dataCollectionConfig.other = otherConfig;
        }
        return dataCollectionConfig;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DataCollectionConfig value = (DataCollectionConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor generatedDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(generatedDescriptor);
        // Skipped only when the format does not force defaults and trip equals a new default
        // instance by equals.
        if (compositeEncoder.shouldEncodeElementDefault(generatedDescriptor, 0) || !Intrinsics.areEqual(value.trip, new TripConfig())) {
            compositeEncoder.encodeSerializableElement(generatedDescriptor, 0, TripConfigSerializer.INSTANCE, value.trip);
        }
        if (compositeEncoder.shouldEncodeElementDefault(generatedDescriptor, 1) || !Intrinsics.areEqual(value.other, new OtherConfig())) {
            compositeEncoder.encodeSerializableElement(generatedDescriptor, 1, OtherConfigSerializer.INSTANCE, value.other);
        }
        compositeEncoder.endStructure(generatedDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the element indices: 0 is trip and 1 is other.
        return new KSerializer[]{TripConfigSerializer.INSTANCE, OtherConfigSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
