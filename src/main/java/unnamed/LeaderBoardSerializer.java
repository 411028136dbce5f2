package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class LeaderBoardSerializer implements RP {
    public static final LeaderBoardSerializer INSTANCE;
    public static final qk0 descriptor;

    static {
        LeaderBoardSerializer leaderBoardSerializer = new LeaderBoardSerializer();
        INSTANCE = leaderBoardSerializer;
        // Index 0 is "enabled", the only field.
        qk0 serialDescriptorImpl = new qk0("com.privilia.data.configuration.models.UiComponents.LeaderBoard", leaderBoardSerializer, 1);
        serialDescriptorImpl.m("enabled", true);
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
        boolean enabled = false;
        while (guard) {
            int index = typedValueReader.getCount(serialDescriptor);
            if (index == -1) {
                guard = false;
            } else if (index == 0) {
                enabled = typedValueReader.getBoolean(serialDescriptor, 0);
                mask0 |= 1;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        typedValueReader.reset(serialDescriptor);
        LeaderBoardConfig leaderBoardConfig = new LeaderBoardConfig(0);
        // A clear bit means the key was absent, so enabled defaults to false.
        if (mask0 == 0) {
            leaderBoardConfig.enabled = false;
        } else {
            leaderBoardConfig.enabled = enabled;
        }
        return leaderBoardConfig;
    }

    @Override
    public final void c(L60 encoder, Object value) {
        LeaderBoardConfig self = (LeaderBoardConfig) value;
        YX.j(encoder, "encoder");
        YX.j(self, "value");
        qk0 serialDescriptor = descriptor;
        L60 compositeEncoder = encoder.b(serialDescriptor);
        // Mirrors the default: false is omitted unless Q returns true, and decoding restores
        // false.
        if (compositeEncoder.Q(serialDescriptor) || self.enabled) {
            compositeEncoder.j(serialDescriptor, 0, self.enabled);
        }
        compositeEncoder.F(serialDescriptor);
    }

    @Override
    public final Tw0 e() {
        return descriptor;
    }
}
