package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class OtherConfigSerializer implements GeneratedSerializer {
    public static final OtherConfigSerializer INSTANCE;
    public static final SerialDescriptorImpl descriptor;

    static {
        OtherConfigSerializer instance = new OtherConfigSerializer();
        INSTANCE = instance;
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("com.privilia.core.configuration.models.DataCollectionConfig.OtherConfig", instance, 1);
        serialDescriptorImpl.addElement("apps_info", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        SerialDescriptorImpl serialDescriptorImpl = descriptor;
        TypedValueReader reader = decoder.getValueAt(serialDescriptorImpl);
        boolean z = true;
        AppInfoConfig appInfo = null;
        int i = 0;
        while (z) {
            int index = reader.getCount(serialDescriptorImpl);
            if (index != -1) {
                if (index == 0) {
                    appInfo = (AppInfoConfig) reader.getGeneric(serialDescriptorImpl, 0, AppInfoConfigSerializer.INSTANCE, appInfo);
                    i |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                z = false;
            }
        }
        reader.reset(serialDescriptorImpl);
        Detector detector = new Detector(0);
        if ((i & 1) == 0) {
            detector.appsInfo = new AppInfoConfig();
        } else {
            detector.appsInfo = appInfo;
        }
        return detector;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Detector detector = (Detector) obj;
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(detector, "value");
        SerialDescriptorImpl serialDescriptorImpl = descriptor;
        Encoder b = encoder.beginStructure(serialDescriptorImpl);
        boolean Q = b.shouldEncodeElementDefault(serialDescriptorImpl);
        AppInfoConfig appInfoConfig = detector.appsInfo;
        if (Q || !CommonUtils3.equalsNullable(appInfoConfig, new AppInfoConfig())) {
            b.encodeSerializableElement(serialDescriptorImpl, 0, AppInfoConfigSerializer.INSTANCE, appInfoConfig);
        }
        b.endStructure(serialDescriptorImpl);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[]{AppInfoConfigSerializer.INSTANCE};
    }

    @Override
    public final ValueSerializer[] typeParametersSerializers() {
        return ObservableBase.emptySerializers;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
