package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for ParkingLocation with one optional field, "enabled", at index 0. Decoding and
 * encoding both treat false as the default.
 */
public final class ParkingLocationSerializer implements RP {
    public static final ParkingLocationSerializer INSTANCE = new ParkingLocationSerializer();
    public static final qk0 descriptor;

    static {

        qk0 pluginGeneratedSerialDescriptor = new qk0("com.privilia.data.configuration.models.UiComponents.ParkingLocation", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.m("enabled", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final YZ[] b() {
        return new YZ[]{cf.a};
    }

    @Override
    public final Object a(ly decoder) {
        YX.j(decoder, "decoder");
        qk0 serialDescriptor = descriptor;
        Ep beginStructure = decoder.A(serialDescriptor);
        boolean decoding = true;
        int seen = 0;
        boolean enabled = false;
        // Reads elements until index -1 ends the structure. Any index other than 0 throws
        // UnknownFieldException.
        while (decoding) {
            int decodeElementIndex = beginStructure.g(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                enabled = beginStructure.n(serialDescriptor, 0);
                seen = 1;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.k(serialDescriptor);
        ParkingLocation parkingLocation = new ParkingLocation(0);
        // An absent "enabled" yields false, the same as an explicit false.
        if (seen == 0) {
            parkingLocation.enabled = false;
        } else {
            parkingLocation.enabled = enabled;
        }
        return parkingLocation;
    }

    @Override
    public final Tw0 e() {
        return descriptor;
    }

    @Override
    public final YZ[] d() {
        return sC.a;
    }
    
    @Override
    public final void c(L60 encoder, Object obj) {
        ParkingLocation parkingLocation = (ParkingLocation) obj;
        YX.j(encoder, "encoder");
        YX.j(parkingLocation, "value");
        qk0 serialDescriptor = descriptor;
        L60 beginStructure = encoder.b(serialDescriptor);
        // "enabled" is written only when true or when Q() is true, so a false value is usually
        // omitted.
        boolean shouldEncodeElementDefault = beginStructure.Q(serialDescriptor);
        boolean enabled = parkingLocation.enabled;
        if (shouldEncodeElementDefault || enabled) {
            beginStructure.j(serialDescriptor, 0, enabled);
        }
        beginStructure.F(serialDescriptor);
    }
}
