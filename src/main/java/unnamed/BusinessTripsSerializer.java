package unnamed;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

/**
 * Reads and writes BusinessTrips with two optional elements. An absent "enabled" becomes false and
 * an absent "rate_per_mile" becomes the empty map.
 */
public final class BusinessTripsSerializer implements ModelSerializer {

    public static final BusinessTripsSerializer INSTANCE = new BusinessTripsSerializer();
    public static final ClassDescriptor descriptor;

    static {
        ClassDescriptor builder;
        (builder = new ClassDescriptor("com.privilia.data.configuration.models.BusinessTrips", (ModelSerializer) INSTANCE, 2)).addElement("enabled", true);
        builder.addElement("rate_per_mile", true);
        descriptor = builder;
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        NullChecks.checkParameterNotNull(decoder, "decoder");
        ClassDescriptor desc;
        StructureDecoder input = decoder.beginStructure(desc = descriptor);
        ValueSerializer[] childSerializers = BusinessTrips.$childSerializers;
        Map ratePerMile = null;
        boolean reading = true;
        // Bit 1 records that "enabled" was read and bit 2 that "rate_per_mile" was read. Unset
        // bits select the defaults below.
        int seenMask = 0;
        boolean enabled = false;

        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    enabled = input.decodeBooleanElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // The map decoded so far is passed in, so a repeated key reaches the decoder
                    // with the earlier value.
                    ratePerMile = (Map) input.decodeSerializableElement(desc, 1, childSerializers[1], ratePerMile);
                    seenMask |= 2;
                    break;
                default:
                    // Any index other than the two elements or -1 (end of structure) fails the
                    // whole decode.
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);

        BusinessTrips result = new BusinessTrips(0);

        if ((seenMask & 1) == 0) {
            result.enabled = false;
        } else {
            result.enabled = enabled;
        }

        if ((seenMask & 2) == 0) {
            result.ratePerMile = EmptyMapValue.INSTANCE;
        } else {
            result.ratePerMile = ratePerMile;
        }

        return result;
    }

    @Override
    public ValueSerializer[] childSerializers() {
        ValueSerializer mapSerializer = BusinessTrips.$childSerializers[1];
        return new ValueSerializer[]{BoolSerializer.INSTANCE, mapSerializer};
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        BusinessTrips trips = (BusinessTrips) value;
        NullChecks.checkParameterNotNull(encoder, "encoder");
        NullChecks.checkParameterNotNull(trips, "value");
        ClassDescriptor desc;
        ValueEncoder output = encoder.beginStructure(desc = descriptor);
        BusinessTripsCompanion companion = BusinessTrips.Companion;

        // Default values are written only when the encoder asks for defaults. Otherwise false and
        // the empty map are omitted, and decode restores them.
        if (output.shouldEncodeElementDefault(desc) || trips.enabled) {
            output.encodeBooleanElement(desc, 0, trips.enabled);
        }

        if (output.shouldEncodeElementDefault(desc) || !NullChecks.equalsNullable(trips.ratePerMile, EmptyMapValue.INSTANCE)) {
            output.encodeSerializableElement(desc, 1, BusinessTrips.$childSerializers[1], trips.ratePerMile);
        }

        output.endStructure(desc);
    }

    @Override
    public ValueSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
