/*
 * kotlinx.serialization serializer for a configuration object of five long settings stored under
 * snake_case names. deserialize takes elements in whatever order the decoder gives them, records
 * which ones appeared in a bit mask, then builds the object and sets every absent field to 0.
 * serialize writes a field only when it is not 0 or the format asks for defaults, so a zero field
 * comes back as 0 either way. The shared descriptor, built once in the static block, fixes the
 * names and indices 0-4 that both directions rely on.
 */
package unnamed;
import kotlinx.serialization.internal.LongSerializer;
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

import kotlinx.serialization.UnknownFieldException;

public final class GeofenceConfigSerializer implements GeneratedSerializer {

    public static final GeofenceConfigSerializer INSTANCE = new GeofenceConfigSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of 5 must match the five addElement calls and the indices 0-4 used in
        // deserialize and serialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.GeofenceConfig", INSTANCE, 5);
        // Each element is marked optional (true), so input may omit it; deserialize then falls
        // back to 0.
        serialDescriptor.addElement("periodic_valid_dist_m", true);
        serialDescriptor.addElement("valid_max_loc_accur_m", true);
        serialDescriptor.addElement("slc_treshold_m", true);
        serialDescriptor.addElement("delayed_topology_update_sec", true);
        serialDescriptor.addElement("fuse_loc_max_timeout_sec", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One LongSerializer per element, in descriptor order, since all five settings are longs.
        KSerializer[] serializers = new KSerializer[5];
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        serializers[0] = longSerializer;
        serializers[1] = longSerializer;
        serializers[2] = longSerializer;
        serializers[3] = longSerializer;
        serializers[4] = longSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = GeofenceConfigSerializer.descriptor;
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit i is set once element i is read; for example, reading only elements 0 and 3 leaves
        // the mask at 1 | 8 = 9.
        int seenFields = 0;
        long periodicValidDist = 0L;
        long validMaxLocAccuracy = 0L;
        long slcThreshold = 0L;
        long delayedTopologyUpdate = 0L;
        long fuseLocMaxTimeout = 0L;
        while (reading) {
            // -1 is the decoder's end-of-structure signal; any index outside 0-4 stops decoding
            // with UnknownFieldException.
            int index = structure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    periodicValidDist = structure.decodeLongElement(serialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    validMaxLocAccuracy = structure.decodeLongElement(serialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    slcThreshold = structure.decodeLongElement(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    delayedTopologyUpdate = structure.decodeLongElement(serialDescriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    fuseLocMaxTimeout = structure.decodeLongElement(serialDescriptor, 4);
                    seenFields |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // Closes the structure opened above; each beginStructure must be paired with endStructure.
        structure.endStructure(serialDescriptor);
        // Every field is then set explicitly, so the result does not depend on this constructor's
        // own defaults.
        GeofenceConfig config = new GeofenceConfig(0);
        // A missing element gets 0, the same value serialize treats as a default; with mask 9,
        // elements 1, 2 and 4 stay 0.
        if ((seenFields & 1) == 0) {
            config.periodicValidDistM = 0L;
        } else {
            config.periodicValidDistM = periodicValidDist;
        }

        if ((seenFields & 2) == 0) {
            config.validMaxLocAccurM = 0L;
        } else {
            config.validMaxLocAccurM = validMaxLocAccuracy;
        }

        if ((seenFields & 4) == 0) {
            config.slcTresholdM = 0L;
        } else {
            config.slcTresholdM = slcThreshold;
        }

        if ((seenFields & 8) == 0) {
            config.delayedTopologyUpdateSec = 0L;
        } else {
            config.delayedTopologyUpdateSec = delayedTopologyUpdate;
        }

        if ((seenFields & 16) == 0) {
            config.fuseLocMaxTimeoutSec = 0L;
        } else {
            config.fuseLocMaxTimeoutSec = fuseLocMaxTimeout;
        }

        return config;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        GeofenceConfig config = (GeofenceConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(config, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = GeofenceConfigSerializer.descriptor;
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);

        // shouldEncodeElementDefault lets the format's settings decide whether a default value is
        // still written.
        boolean encodeDefaults = structure.shouldEncodeElementDefault(serialDescriptor, 0);
        long periodicValidDist = config.periodicValidDistM;
        // A field equal to 0 is written only when the format asks for defaults; any other value,
        // negatives included, is always written.
        if (encodeDefaults || periodicValidDist != 0L) {
           structure.encodeLongElement(serialDescriptor, 0, periodicValidDist);
        }

        encodeDefaults = structure.shouldEncodeElementDefault(serialDescriptor, 1);
        long validMaxLocAccuracy = config.validMaxLocAccurM;
        if (encodeDefaults || validMaxLocAccuracy != 0L) {
           structure.encodeLongElement(serialDescriptor, 1, validMaxLocAccuracy);
        }

        encodeDefaults = structure.shouldEncodeElementDefault(serialDescriptor, 2);
        long slcThreshold = config.slcTresholdM;
        if (encodeDefaults || slcThreshold != 0L) {
           structure.encodeLongElement(serialDescriptor, 2, slcThreshold);
        }

        encodeDefaults = structure.shouldEncodeElementDefault(serialDescriptor, 3);
        long delayedTopologyUpdate = config.delayedTopologyUpdateSec;
        if (encodeDefaults || delayedTopologyUpdate != 0L) {
           structure.encodeLongElement(serialDescriptor, 3, delayedTopologyUpdate);
        }

        encodeDefaults = structure.shouldEncodeElementDefault(serialDescriptor, 4);
        long fuseLocMaxTimeout = config.fuseLocMaxTimeoutSec;
        if (encodeDefaults || fuseLocMaxTimeout != 0L) {
           structure.encodeLongElement(serialDescriptor, 4, fuseLocMaxTimeout);
        }

        structure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return GeofenceConfigSerializer.descriptor;
    }
}
