/*
 * kotlinx serializer for a speed-check setting with one optional boolean element, "enabled".
 * Decoding loops over the elements the format reports and keeps the last value read. It builds a
 * SpeedCheckConfig and sets enabled explicitly, to false when the element was absent. Encoding
 * writes enabled only when it is true or when the format asks for defaults. The static descriptor
 * and INSTANCE are shared by both directions.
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
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class SpeedCheckSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final SpeedCheckSerializer INSTANCE = new SpeedCheckSerializer();

    static {
        // The element is marked optional, so an input object without "enabled" still decodes.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.MotionActivityConfig.SpeedCheck", INSTANCE, 1);
        desc.addElement("enabled", true);
        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeDecoder valueAt = decoder.beginStructure(serialDescriptorImpl);
        boolean z = true;
        boolean z2 = false;
        boolean zDecodeBooleanElement = false;
        // The loop ends when decodeElementIndex reports -1. Any index other than 0 throws
        // UnknownFieldException, since the descriptor has one element.
        while (z) {
            int index = valueAt.decodeElementIndex(serialDescriptorImpl);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                zDecodeBooleanElement = valueAt.decodeBooleanElement(serialDescriptorImpl, 0);
                // z2 records that the element appeared, so an explicit false can be told apart
                // from absence.
                z2 = true;
            } else {
                z = false;
            }
        }
        valueAt.endStructure(serialDescriptorImpl);
        // The constructed value's initial enabled state is not relied on, because both branches
        // below overwrite it.
        SpeedCheckConfig config = new SpeedCheckConfig(0);
        if (!z2) {
            // Absent element: enabled becomes false. For example, an empty object decodes to
            // enabled = false, and {"enabled": true} decodes to true.
            config.enabled = false;
        } else {
            config.enabled = zDecodeBooleanElement;
        }
        return config;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One entry, the boolean serializer, at index 0.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SpeedCheckConfig config = (SpeedCheckConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(config, "value");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptorImpl);
        boolean encodeDefault = composite.shouldEncodeElementDefault(serialDescriptorImpl, 0);
        boolean z = config.enabled;
        // false is treated as the default. For example, enabled = false with defaults off writes
        // an empty structure, which decodes back to false.
        if (encodeDefault || z) {
            composite.encodeBooleanElement(serialDescriptorImpl, 0, z);
        }
        composite.endStructure(serialDescriptorImpl);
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
