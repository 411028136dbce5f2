/*
 * kotlinx.serialization serializer for a config with an optional boolean enabled and an optional
 * int expiration_sec. deserialize loops over element indices and records each decoded field as a
 * bit in seen. It then passes that mask together with the values to the UnexpectedTermConfig
 * constructor. serialize writes each field only when it differs from false or 0, or when the
 * format asks for defaults.
 */
package unnamed;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class UnexpectedTermConfigSerializer implements GeneratedSerializer {
    public static final UnexpectedTermConfigSerializer INSTANCE = new UnexpectedTermConfigSerializer();
    /**
     * Shared by every method here; it fixes enabled at index 0 and expiration_sec at index 1.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.UnexpectedTermConfig", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("enabled", true);
        // Both elements are marked optional, so either one may be absent from the input without
        // failing the decode.
        pluginGeneratedSerialDescriptor.addElement("expiration_sec", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches element indices 0 and 1.
        return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        int seen = 0;
        boolean enabled = false;
        // Stays 0 when expiration_sec is absent, and bit 2 of seen is then clear.
        int expiration = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                enabled = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                // Bit value 1 flags enabled and bit value 2 flags expiration_sec; e.g. input with
                // only expiration_sec gives seen 2, and input with both gives 3.
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                expiration = beginStructure.decodeIntElement(serialDescriptor, 1);
                seen |= 2;
            } else {
                // Every other value, including indices past 1 and the unknown-name code, throws
                // UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The constructor gets presence apart from the values, because false or 0 alone cannot
        // show whether a field was decoded or absent.
        return new UnexpectedTermConfig(seen, enabled, expiration);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UnexpectedTermConfig unexpectedTermConfig = (UnexpectedTermConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(unexpectedTermConfig, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(serialDescriptor, 0);
        boolean enabled = unexpectedTermConfig.enabled;
        // Skipped when enabled is false and the format leaves out defaults.
        if (shouldEncodeElementDefault || enabled) {
            beginStructure.encodeBooleanElement(serialDescriptor, 0, enabled);
        }
        boolean shouldEncodeElementDefault2 = beginStructure.shouldEncodeElementDefault(serialDescriptor, 1);
        int expiration = unexpectedTermConfig.expiration;
        // Omitted when 0 unless defaults are encoded; e.g. enabled true with expiration 0 can
        // encode as enabled alone.
        if (shouldEncodeElementDefault2 || expiration != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 1, expiration);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
