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

/**
 * kotlinx serializer for AppConfig (AppConfig.Companion.serializer()), the elements in its
 * childSerializers order: version, settings, lookupTable, listTable, extras; each optional.
 */
public final class ConfigDefaultsSerializer implements GeneratedSerializer {
    public static final ConfigDefaultsSerializer INSTANCE = new ConfigDefaultsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.AlgoConfig", INSTANCE, 5);
        descriptor.addElement("version", true);
        descriptor.addElement("settings", true);
        descriptor.addElement("lookupTable", true);
        descriptor.addElement("listTable", true);
        descriptor.addElement("extras", true);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] children = AppConfig.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, ConfigSectionSerializer.INSTANCE, children[2], children[3], ScoringConfigSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] children = AppConfig.childSerializers;
        String version = null;
        ConfigSection settings = null;
        Map lookupTable = null;
        Map listTable = null;
        ScoringConfig extras = null;
        int seen = 0;
        while (true) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    version = composite.decodeStringElement(descriptor, 0);
                    break;
                case 1:
                    settings = (ConfigSection) composite.decodeSerializableElement(descriptor, 1, ConfigSectionSerializer.INSTANCE, settings);
                    break;
                case 2:
                    lookupTable = (Map) composite.decodeSerializableElement(descriptor, 2, children[2], lookupTable);
                    break;
                case 3:
                    listTable = (Map) composite.decodeSerializableElement(descriptor, 3, children[3], listTable);
                    break;
                case 4:
                    extras = (ScoringConfig) composite.decodeSerializableElement(descriptor, 4, ScoringConfigSerializer.INSTANCE, extras);
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
            seen |= 1 << index;
        }
        composite.endStructure(descriptor);
        return new AppConfig(seen, version, settings, lookupTable, listTable, extras);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        AppConfig config = (AppConfig) obj;
        KSerializer[] children = AppConfig.childSerializers;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, config.version);
        composite.encodeSerializableElement(descriptor, 1, ConfigSectionSerializer.INSTANCE, config.settings);
        composite.encodeSerializableElement(descriptor, 2, children[2], config.lookupTable);
        composite.encodeSerializableElement(descriptor, 3, children[3], config.listTable);
        composite.encodeSerializableElement(descriptor, 4, ScoringConfigSerializer.INSTANCE, config.extras);
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
