package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Single optional "visible" field that defaults to true when absent.
 */
public final class TripsTabSerializer implements RP {
    public static final TripsTabSerializer INSTANCE;
    public static final qk0 descriptor;

    static {
        TripsTabSerializer tripsTabSerializer = new TripsTabSerializer();
        INSTANCE = tripsTabSerializer;
        qk0 serialDescriptorImpl = new qk0("com.privilia.data.configuration.models.Tabs.Trips", tripsTabSerializer, 1);
        serialDescriptorImpl.m("visible", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final YZ[] d() {
        return ObservableBase.EMPTY_SERIALIZERS;
    }

    @Override
    public final YZ[] b() {
        return new YZ[]{cf.a};
    }

    @Override
    public final Object a(ly decoder) {
        YX.j(decoder, "decoder");
        qk0 serialDescriptor = descriptor;
        TypedValueReader typedValueReader = decoder.A(serialDescriptor);
        int mask0 = 0;
        boolean guard = true;
        boolean visible = false;
        while (guard) {
            int index = typedValueReader.getCount(serialDescriptor);
            if (index == -1) {
                guard = false;
            } else if (index == 0) {
                visible = typedValueReader.getBoolean(serialDescriptor, 0);
                mask0 |= 1;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        typedValueReader.reset(serialDescriptor);
        TripsConfig tripsConfig = new TripsConfig(0);
        // A clear bit means the key was absent, so the default is true and the local false is not
        // used.
        if (mask0 == 0) {
            tripsConfig.visible = true;
        } else {
            tripsConfig.visible = visible;
        }
        return tripsConfig;
    }

    @Override
    public final void c(L60 encoder, Object value) {
        TripsConfig self = (TripsConfig) value;
        YX.j(encoder, "encoder");
        YX.j(self, "value");
        qk0 serialDescriptor = descriptor;
        L60 compositeEncoder = encoder.b(serialDescriptor);
        // Mirrors the default: true is omitted unless Q returns true, so decoding restores it
        // either way.
        if (compositeEncoder.Q(serialDescriptor) || !self.visible) {
            compositeEncoder.j(serialDescriptor, 0, self.visible);
        }
        compositeEncoder.F(serialDescriptor);
    }

    @Override
    public final Tw0 e() {
        return descriptor;
    }
}
