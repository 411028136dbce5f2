/*
 * Converts an app-lock configuration holding one boolean, named "alert_enabled", to and from any
 * kotlinx.serialization format. The class initializer builds one static descriptor, and
 * deserialize, serialize and getDescriptor all use it, so reads and writes share the same
 * single-element layout. A missing field reads back as false, and a false value is written only
 * when the encoder asks for defaults.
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

public final class AppLockConfigSerializer implements GeneratedSerializer {
    public static final AppLockConfigSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AppLockConfigSerializer appLockConfigSerializer = new AppLockConfigSerializer();
        INSTANCE = appLockConfigSerializer;
        // The descriptor has one element, and passing true to addElement marks "alert_enabled"
        // optional, so input may leave it out.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.AppComplianceConfig.AppLock", appLockConfigSerializer, 1);
        serialDescriptorImpl.addElement("alert_enabled", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        boolean alertEnabled = false;
        // Bit 0 of seenFlags records whether element 0 was read, so an absent field can be told
        // apart from an explicit false.
        int seenFlags = 0;
        // Reads elements until the decoder reports the end (-1)
        while (reading) {
            int index = reader.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    alertEnabled = reader.decodeBooleanElement(serialDescriptor, 0);
                    seenFlags |= 1;
                    break;
                default:
                    // An index other than -1 or 0 stops decoding with UnknownFieldException
                    // instead of skipping the element.
                    throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(serialDescriptor);
        // The object is built with argument 0, then its field is overwritten: false when bit 0 is
        // unset, otherwise the decoded value. For example, {} gives false and
        // {"alert_enabled":true} gives true.
        AppLockConfig appLockConfig = new AppLockConfig(0);
        if ((seenFlags & 1) == 0) {
            appLockConfig.alertEnabled = false;
        } else {
            appLockConfig.alertEnabled = alertEnabled;
        }
        return appLockConfig;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AppLockConfig value = (AppLockConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // False is the default, so it is skipped unless shouldEncodeElementDefault returns true;
        // true is always written.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.alertEnabled) {
            output.encodeBooleanElement(serialDescriptor, 0, value.alertEnabled);
        }
        output.endStructure(serialDescriptor);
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
