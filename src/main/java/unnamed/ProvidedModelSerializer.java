package unnamed;

import kotlin.jvm.internal.Intrinsics;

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

/**
 * Serializer of UrlsConfig. All three URLs are optional, default to "" and are written only when they differ from it.
 */
public final class ProvidedModelSerializer implements GeneratedSerializer {
    public static final ProvidedModelSerializer INSTANCE = new ProvidedModelSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.UrlsConfig", INSTANCE, 3);
        serialDescriptor.addElement("termsOfUseUrl", true);
        serialDescriptor.addElement("privacyPolicyUrl", true);
        serialDescriptor.addElement("faqUrl", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String[] urls = new String[3];
        // Bit n of seen records that element n was read; unread URLs get "".
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index >= 0 && index < 3) {
                urls[index] = composite.decodeStringElement(desc, index);
                seen |= 1 << index;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        UrlsConfig config = new UrlsConfig(seen);
        config.termsOfUseUrl = (seen & 1) == 0 ? "" : urls[0];
        config.privacyPolicyUrl = (seen & 2) == 0 ? "" : urls[1];
        config.faqUrl = (seen & 4) == 0 ? "" : urls[2];
        return config;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UrlsConfig config = (UrlsConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(config, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(config.termsOfUseUrl, "")) {
            output.encodeStringElement(desc, 0, config.termsOfUseUrl);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(config.privacyPolicyUrl, "")) {
            output.encodeStringElement(desc, 1, config.privacyPolicyUrl);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(config.faqUrl, "")) {
            output.encodeStringElement(desc, 2, config.faqUrl);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer string = StringSerializer.INSTANCE;
        return new KSerializer[]{string, string, string};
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
