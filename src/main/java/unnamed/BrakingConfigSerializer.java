/*
 * Converts BrakingConfig to and from a kotlinx.serialization structure with one optional boolean
 * element, "enabled". The static descriptor is built once and shared by every call. deserialize
 * reads element indices until the decoder reports the end, and a bitmask records which elements
 * were seen, so an absent "enabled" becomes false. serialize writes "enabled" only when it is true
 * or when the encoder asks for defaults to be written.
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

public final class BrakingConfigSerializer implements GeneratedSerializer {
    public static final BrakingConfigSerializer INSTANCE = new BrakingConfigSerializer();
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        // Declares one element at index 0; the true passed to addElement marks it optional, so
        // input may omit it.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.DrivingEventsConfig.Braking", INSTANCE, 1);
        serialDescriptorImpl.addElement("enabled", true);
        DESCRIPTOR = serialDescriptorImpl;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = DESCRIPTOR;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptorImpl);
        // Placeholder only; it is read only if bit 0 of the mask below is set.
        Boolean bool = false;
        boolean decodingFlag = true;
        // Bitmask of decoded elements; bit 0 is set once "enabled" has been read.
        int i2 = 0;
        while (decodingFlag) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index other than 0 is
            // rejected because the descriptor has only one element.
            int index = beginStructure.decodeElementIndex(serialDescriptorImpl);
            if (index != -1) {
                if (index == 0) {
                    bool = Boolean.valueOf(beginStructure.decodeBooleanElement(serialDescriptorImpl, 0));
                    i2 |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                decodingFlag = false;
            }
        }
        // Closes the structure only after the loop has consumed every element.
        beginStructure.endStructure(serialDescriptorImpl);
        BrakingConfig brakingConfig = new BrakingConfig(0);
        // Example: input {} leaves i2 at 0 and gives enabled = false; input {"enabled":true} sets
        // i2 to 1 and copies true.
        if ((i2 & 1) == 0) {
            brakingConfig.enabled = false;
        } else {
            brakingConfig.enabled = bool;
        }
        return brakingConfig;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per element in descriptor order, here the boolean at index 0.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BrakingConfig brakingConfig = (BrakingConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(brakingConfig, "value");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = DESCRIPTOR;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptorImpl);
        // Omits the element when it holds its default false, unless the encoder's configuration
        // requires defaults, so enabled=false usually yields an empty structure.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 0) || brakingConfig.enabled) {
            beginStructure.encodeBooleanElement(serialDescriptorImpl, 0, brakingConfig.enabled);
        }
        beginStructure.endStructure(serialDescriptorImpl);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
