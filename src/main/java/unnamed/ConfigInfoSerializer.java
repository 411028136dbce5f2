/*
 * kotlinx serializer for a small configuration info record with two optional elements, an int
 * "config_ver" at index 0 and a nullable string "service_name" at index 1. Decoding reads elements
 * in whatever order the format yields them. It records which ones appeared in a bitmask and hands
 * that mask and both values to the ConfigInfo constructor. Encoding leaves out an element that
 * holds its default, unless the output format asks for defaults. The single INSTANCE and the
 * static descriptor are shared by both directions.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class ConfigInfoSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final ConfigInfoSerializer INSTANCE = new ConfigInfoSerializer();

    static {
        // The true flag marks each element optional, so input may omit either one. Element indices
        // follow the order the elements are added.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.Info", INSTANCE, 2);
        desc.addElement("config_ver", true);
        desc.addElement("service_name", true);
        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeDecoder valueAt = decoder.beginStructure(serialDescriptorImpl);
        boolean z = true;
        String str = null;
        int i = 0;
        int num = 0;
        while (z) {
            // decodeElementIndex returns -1 once the structure is exhausted, which ends the loop.
            // Any other value is the index of the element that comes next.
            int index = valueAt.decodeElementIndex(serialDescriptorImpl);
            if (index != -1) {
                if (index == 0) {
                    num = valueAt.decodeIntElement(serialDescriptorImpl, 0);
                    // Bit 1 means config_ver was seen. If it never arrives, num stays 0 and the
                    // mask tells ConfigInfo that the value was absent.
                    i |= 1;
                } else {
                    if (index != 1) {
                        // Indices other than 0 and 1 cannot come from this descriptor, so they
                        // abort decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    // The previous str is passed as the old value, so a repeated key replaces it.
                    // An explicit null in the input stores null and still sets bit 2.
                    str = (String) valueAt.decodeNullableSerializableElement(serialDescriptorImpl, 1, StringSerializer.INSTANCE, str);
                    i |= 2;
                }
            } else {
                z = false;
            }
        }
        valueAt.endStructure(serialDescriptorImpl);
        // Example: input carrying only service_name gives mask 2, num 0 and the decoded string.
        return new ConfigInfo(i, num, str);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // Order must match the element indices: the int serializer for index 0, then the nullable
        // string serializer for index 1.
        return new KSerializer[]{IntSerializer.INSTANCE, nullableString};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ConfigInfo info = (ConfigInfo) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(info, "value");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptorImpl);
        boolean encodeDefault = composite.shouldEncodeElementDefault(serialDescriptorImpl, 0);
        int configVersion = info.configVersion;
        // -1 is the value this writer treats as default: config_ver is written only when it
        // differs from -1 or the format asks for defaults.
        if (encodeDefault || configVersion != -1) {
            composite.encodeIntElement(serialDescriptorImpl, 0, configVersion);
        }
        // service_name is written only when it differs from the empty string or defaults are
        // requested; a null name is not equal to it, so null is written.
        if (composite.shouldEncodeElementDefault(serialDescriptorImpl, 1) || !Intrinsics.areEqual(info.serviceName, "")) {
            composite.encodeNullableSerializableElement(serialDescriptorImpl, 1, StringSerializer.INSTANCE, info.serviceName);
        }
        composite.endStructure(serialDescriptorImpl);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The record has no type parameters, so no serializers are supplied for them.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
