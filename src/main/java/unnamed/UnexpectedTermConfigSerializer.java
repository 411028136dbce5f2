package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer with two optional fields: "enabled" (index 0, boolean) and "expiration_sec" (index 1,
 * int). Their defaults are false and 0.
 */
public final class UnexpectedTermConfigSerializer implements RP {
    public static final UnexpectedTermConfigSerializer INSTANCE = new UnexpectedTermConfigSerializer();
    public static final qk0 descriptor;

    static {
        qk0 pluginGeneratedSerialDescriptor = new qk0("com.privilia.core.configuration.models.UnexpectedTermConfig", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.m("enabled", true);
        pluginGeneratedSerialDescriptor.m("expiration_sec", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final YZ[] b() {
        return new YZ[]{cf.a, CX.a};
    }

    @Override
    public final Object a(ly decoder) {
        YX.j(decoder, "decoder");
        qk0 serialDescriptor = descriptor;
        Ep beginStructure = decoder.A(serialDescriptor);
        boolean decoding = true;
        // Bit mask of fields present: 1 for enabled, 2 for expiration_sec. Input holding only
        // expiration_sec gives 2, both give 3, and it goes to the constructor.
        int seen = 0;
        boolean enabled = false;
        int expiration = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.g(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                enabled = beginStructure.n(serialDescriptor, 0);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                expiration = beginStructure.u(serialDescriptor, 1);
                seen |= 2;
            } else {
                // Any index outside 0 and 1 aborts decoding.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.k(serialDescriptor);
        return new UnexpectedTermConfig(seen, enabled, expiration);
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
        UnexpectedTermConfig unexpectedTermConfig = (UnexpectedTermConfig) obj;
        YX.j(encoder, "encoder");
        YX.j(unexpectedTermConfig, "value");
        qk0 serialDescriptor = descriptor;
        L60 beginStructure = encoder.b(serialDescriptor);
        boolean shouldEncodeElementDefault = beginStructure.Q(serialDescriptor);
        boolean enabled = unexpectedTermConfig.enabled;
        if (shouldEncodeElementDefault || enabled) {
            beginStructure.j(serialDescriptor, 0, enabled);
        }
        // Q() is asked again for each field. With enabled false and expiration 300, only
        // expiration_sec is written unless Q() is true.
        boolean shouldEncodeElementDefault2 = beginStructure.Q(serialDescriptor);
        int expiration = unexpectedTermConfig.expiration;
        if (shouldEncodeElementDefault2 || expiration != 0) {
            beginStructure.u(serialDescriptor, 1, expiration);
        }
        beginStructure.F(serialDescriptor);
    }
}
