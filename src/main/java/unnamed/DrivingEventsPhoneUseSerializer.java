/*
 * Reads and writes a phone-use setting that has a single optional boolean element, enabled, in any
 * kotlinx format. The static block builds the descriptor first. Deserialize and serialize then
 * both walk it by element index, with index 0 bound to enabled and to the boolean serializer from
 * childSerializers. An absent element decodes as false, and a false value is left out on output
 * unless the encoder asks for defaults.
 */
package unnamed;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

public final class DrivingEventsPhoneUseSerializer implements GeneratedSerializer {

    public static final DrivingEventsPhoneUseSerializer INSTANCE = new DrivingEventsPhoneUseSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    public KSerializer[] childSerializers() {
        // The position in this array matches element index 0 in the descriptor.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DrivingEventsPhoneUseSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean z = true;
        boolean z2 = false;
        // Bit 0 of this mask records whether enabled was actually read.
        int i = 0;
        boolean z3 = false;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure signal, and it ends the loop.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                z3 = beginStructure.decodeBooleanElement(descriptor, 0);
                i |= 1;
            } else {
                // Any index other than 0 is not part of this descriptor and aborts decoding.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor);
        PhoneUseConfig phoneUseConfig = new PhoneUseConfig(0);
        // Example: input with enabled true sets bit 0 and yields true, while input without it
        // leaves the mask at 0 and yields false.
        if ((i & 1) == 0) {
            z2 = false;
        } else {
            z2 = z3;
        }
        phoneUseConfig.enabled = z2;
        return phoneUseConfig;
    }

    public KSerializer[] typeParametersSerializers() {
        // The type takes no generic parameters, so no argument serializers are needed.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public void serialize(Encoder encoder, Object obj) {
        PhoneUseConfig phoneUseConfig = (PhoneUseConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(phoneUseConfig, "value");
        PluginGeneratedSerialDescriptor descriptor = DrivingEventsPhoneUseSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // False is the value decoding falls back to, so it is written only when the encoder
        // requests defaults; true is always written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || phoneUseConfig.enabled) {
            beginStructure.encodeBooleanElement(descriptor, 0, phoneUseConfig.enabled);
        }
        beginStructure.endStructure(descriptor);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.DrivingEventsConfig.PhoneUse", INSTANCE, 1);
        // The second argument marks enabled as optional, which is what lets input omit it.
        pluginGeneratedSerialDescriptor.addElement("enabled", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
