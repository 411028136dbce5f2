/*
 * Encodes and decodes a configuration object that holds one boolean, through the
 * kotlinx.serialization composite encoder and decoder. The static block builds one shared instance
 * and a descriptor with a single optional element at index 0. deserialize, serialize and
 * childSerializers all address that element by the same index. Decoding reads elements until the
 * decoder signals the end. Encoding skips the field when it is false, unless the format asks for
 * defaults.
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

public final class AutoStartConfigSerializer implements GeneratedSerializer {

    public static final AutoStartConfigSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AutoStartConfigSerializer autoStartConfigSerializer = new AutoStartConfigSerializer();
        INSTANCE = autoStartConfigSerializer;
        // The descriptor gets this serializer and an element count of 1. The second argument of
        // addElement marks the element optional, so decoding still succeeds when the key is
        // absent.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.AppComplianceConfig.AutoStart", autoStartConfigSerializer, 1);
        serialDescriptor.addElement("alert_enabled", true);
        descriptor = serialDescriptor;
    }


    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        boolean alertEnabled = false;
        boolean alertEnabledRead = false;
        while (reading) {
            // -1 is the decoder's end-of-structure index. Index 0 is the only declared element,
            // and any other index is rejected with UnknownFieldException.
            int elementIndex = structure.decodeElementIndex(serialDescriptor);
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex == 0) {
                alertEnabled = structure.decodeBooleanElement(serialDescriptor, 0);
                alertEnabledRead = true;
            } else {
                throw new UnknownFieldException(elementIndex);
            }
        }
        structure.endStructure(serialDescriptor);
        AutoStartConfig autoStartConfig = new AutoStartConfig(0);
        // An absent element leaves the field false, which is the same default that serialize
        // leaves out.
        autoStartConfig.alertEnabled = alertEnabledRead ? alertEnabled : false;
        return autoStartConfig;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // There is one child serializer per element, in descriptor order.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AutoStartConfig value = (AutoStartConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        boolean encodeDefaults = structure.shouldEncodeElementDefault(serialDescriptor, 0);
        boolean alertEnabled = value.alertEnabled;
        // The element is written only when it is true or the format requests defaults. For
        // example, false with defaults off produces an empty structure, and decoding that
        // structure gives false again.
        if (encodeDefaults || alertEnabled) {
            structure.encodeBooleanElement(serialDescriptor, 0, alertEnabled);
        }
        structure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
