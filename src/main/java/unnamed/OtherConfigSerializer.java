/*
 * kotlinx.serialization serializer for a config object with one optional field, apps_info, holding
 * an AppInfoConfig. The static block builds the singleton and a descriptor with that single
 * element. deserialize and serialize both walk that descriptor, and childSerializers lists the
 * element's serializer by index. A missing field decodes as a fresh default AppInfoConfig, and
 * serialize may omit a value equal to that default, so a round trip keeps the value.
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

import kotlinx.serialization.UnknownFieldException;

public final class OtherConfigSerializer implements GeneratedSerializer {
    public static final OtherConfigSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        OtherConfigSerializer instance = new OtherConfigSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.DataCollectionConfig.OtherConfig", instance, 1);
        // true marks the element optional, so input without apps_info is accepted.
        serialDescriptorImpl.addElement("apps_info", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeDecoder reader = decoder.beginStructure(serialDescriptorImpl);
        // z keeps the loop running; i is a bit set of the element indices decoded so far.
        boolean z = true;
        AppInfoConfig appInfo = null;
        int i = 0;
        while (z) {
            int index = reader.decodeElementIndex(serialDescriptorImpl);
            // -1 is the decoder's signal that no elements remain.
            if (index != -1) {
                if (index == 0) {
                    // The previous value is passed in so that a repeated key can update it.
                    appInfo = (AppInfoConfig) reader.decodeSerializableElement(serialDescriptorImpl, 0, AppInfoConfigSerializer.INSTANCE, appInfo);
                    i |= 1;
                } else {
                    // Any index other than 0 is not a field of this class.
                    throw new UnknownFieldException(index);
                }
            } else {
                z = false;
            }
        }
        reader.endStructure(serialDescriptorImpl);
        OtherConfig detector = new OtherConfig(0);
        // Bit 1 unset means apps_info was absent, so a default AppInfoConfig is put in its place.
        if ((i & 1) == 0) {
            detector.appsInfo = new AppInfoConfig();
        } else {
            detector.appsInfo = appInfo;
        }
        return detector;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OtherConfig detector = (OtherConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(detector, "value");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeEncoder b = encoder.beginStructure(serialDescriptorImpl);
        boolean Q = b.shouldEncodeElementDefault(serialDescriptorImpl, 0);
        AppInfoConfig appInfoConfig = detector.appsInfo;
        // Encodes when the format asks for defaults or when the value differs from a fresh
        // default; otherwise a default value is left out and rebuilt on decode.
        if (Q || !Intrinsics.areEqual(appInfoConfig, new AppInfoConfig())) {
            b.encodeSerializableElement(serialDescriptorImpl, 0, AppInfoConfigSerializer.INSTANCE, appInfoConfig);
        }
        b.endStructure(serialDescriptorImpl);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One entry per element, at that element's index.
        return new KSerializer[]{AppInfoConfigSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
