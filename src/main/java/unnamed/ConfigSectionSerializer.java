package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.Map;

/** kotlinx serializer for ConfigSection: its five detector maps, each optional. */
public final class ConfigSectionSerializer implements GeneratedSerializer {
    public static final ConfigSectionSerializer INSTANCE = new ConfigSectionSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;
    private static final String[] NAMES = {"gpsParams", "tripParams", "gyroParams", "accelParams", "motionParams"};

    static {
        descriptor = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.AlgoConfig.Settings", INSTANCE, NAMES.length);
        for (String name : NAMES) {
            descriptor.addElement(name, true);
        }
    }

    @Override
    public KSerializer[] childSerializers() {
        return ConfigSection.childSerializers.clone();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Map[] maps = new Map[NAMES.length];
        int seen = 0;
        while (true) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            if (index < 0 || index >= NAMES.length) {
                throw new UnknownFieldException(index);
            }
            maps[index] = (Map) composite.decodeSerializableElement(descriptor, index, ConfigSection.childSerializers[index], maps[index]);
            seen |= 1 << index;
        }
        composite.endStructure(descriptor);
        return new ConfigSection(seen, maps[0], maps[1], maps[2], maps[3], maps[4]);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ConfigSection section = (ConfigSection) obj;
        Map[] maps = {section.gpsParams, section.tripParams, section.gyroParams, section.accelParams, section.motionParams};
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        for (int i = 0; i < maps.length; i++) {
            composite.encodeSerializableElement(descriptor, i, ConfigSection.childSerializers[i], maps[i]);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
