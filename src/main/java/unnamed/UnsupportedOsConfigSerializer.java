/*
 * Reads and writes a config object with one optional boolean element, alert_enabled, through
 * kotlinx.serialization. Both directions use the shared static descriptor. deserialize loops over
 * element indexes until the decoder reports the end. serialize omits the field when it holds false
 * unless the format asks for defaults.
 */
package unnamed;
import kotlinx.serialization.internal.BooleanSerializer;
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

public final class UnsupportedOsConfigSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so INSTANCE is already set when the descriptor is built
     * with it as its serializer.
     */
    public static final UnsupportedOsConfigSerializer INSTANCE = new UnsupportedOsConfigSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.AppComplianceConfig.UnsupportedOS", INSTANCE, 1);
        // The true argument marks the element optional, so input may leave it out.
        generatedDescriptor.addElement("alert_enabled", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = UnsupportedOsConfigSerializer.descriptor;
        CompositeDecoder begin = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        boolean alertEnabledRead = false;
        boolean alertEnabled = false;
        while (reading) {
            int index = begin.decodeElementIndex(serialDescriptor);
            // -1 signals the end of the structure; index 0 is the only known element, so any other
            // index raises UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                alertEnabled = begin.decodeBooleanElement(serialDescriptor, 0);
                alertEnabledRead = true;
                continue;
            }
            reading = false;
        }
        begin.endStructure(serialDescriptor);
        UnsupportedOsConfig unsupportedOsConfig = new UnsupportedOsConfig(0);
        // A missing field yields false, the same value an explicit false gives.
        if (!alertEnabledRead) {
            unsupportedOsConfig.alertEnabled = false;
        } else {
            unsupportedOsConfig.alertEnabled = alertEnabled;
        }
        return unsupportedOsConfig;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One Boolean serializer, matching the single element at index 0.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UnsupportedOsConfig unsupportedOsConfig = (UnsupportedOsConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(unsupportedOsConfig, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = UnsupportedOsConfigSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0);
        boolean alertEnabled = unsupportedOsConfig.alertEnabled;
        // Example: false with defaults not requested writes an empty structure, while true is
        // always written.
        if (encodeDefaults || alertEnabled) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, alertEnabled);
        }
        compositeEncoder.endStructure(serialDescriptor);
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
