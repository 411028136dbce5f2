/*
 * Converts BusinessTrips values to and from any kotlinx.serialization format as a structure with
 * two optional elements, "enabled" and "rate_per_mile". The descriptor is built once in the static
 * initializer and shared by both directions. Decoding reads element indices until the end marker
 * and records in a bit mask which elements arrived, then fills missing ones with false and an
 * empty map. Encoding leaves out values equal to those same defaults unless the format asks for
 * defaults.
 */
package unnamed;
import kotlin.collections.MapsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

public final class BusinessTripsSerializer implements GeneratedSerializer {

    public static final BusinessTripsSerializer INSTANCE = new BusinessTripsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor builder;
        (builder = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.BusinessTrips", (GeneratedSerializer) INSTANCE, 2)).addElement("enabled", true);
        builder.addElement("rate_per_mile", true);
        descriptor = builder;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc;
        CompositeDecoder input = decoder.beginStructure(desc = descriptor);
        KSerializer[] childSerializers = BusinessTrips.$childSerializers;
        Map ratePerMile = null;
        boolean reading = true;
        // Bit 0 records "enabled" and bit 1 records "rate_per_mile"; input holding only "enabled"
        // ends with mask 1.
        int seenMask = 0;
        boolean enabled = false;

        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's end-of-structure signal.
                case -1:
                    reading = false;
                    break;
                case 0:
                    enabled = input.decodeBooleanElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // The previously decoded map is passed back, so a repeated key hands the
                    // earlier value to the serializer.
                    ratePerMile = (Map) input.decodeSerializableElement(desc, 1, childSerializers[1], ratePerMile);
                    seenMask |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);

        // Defaults are applied per missing element below; e.g. mask 2 gives enabled false with the
        // decoded map.
        BusinessTrips result = new BusinessTrips(0);

        if ((seenMask & 1) == 0) {
            result.enabled = false;
        } else {
            result.enabled = enabled;
        }

        if ((seenMask & 2) == 0) {
            result.ratePerMile = MapsKt.emptyMap();
        } else {
            result.ratePerMile = ratePerMile;
        }

        return result;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer mapSerializer = BusinessTrips.$childSerializers[1];
        return new KSerializer[]{BooleanSerializer.INSTANCE, mapSerializer};
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        BusinessTrips trips = (BusinessTrips) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(trips, "value");
        PluginGeneratedSerialDescriptor desc;
        CompositeEncoder output = encoder.beginStructure(desc = descriptor);
        BusinessTripsCompanion companion = BusinessTrips.Companion;

        // With default encoding off, enabled=false is omitted, matching the false the decoder
        // assumes when it is absent.
        if (output.shouldEncodeElementDefault(desc, 0) || trips.enabled) {
            output.encodeBooleanElement(desc, 0, trips.enabled);
        }

        // Equality with an empty map means any empty map is omitted, and decodes back as empty.
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(trips.ratePerMile, MapsKt.emptyMap())) {
            output.encodeSerializableElement(desc, 1, BusinessTrips.$childSerializers[1], trips.ratePerMile);
        }

        output.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // BusinessTrips has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
