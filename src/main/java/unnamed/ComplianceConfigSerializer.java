/*
 * kotlinx.serialization serializer for ComplianceConfig with two optional elements,
 * power_saving_mode and supported_os, each handled by its own child serializer. deserialize reads
 * elements in whatever order the decoder yields them and records each one seen in a bit mask that
 * goes to the ComplianceConfig constructor. serialize writes an element unless it equals a freshly
 * built default and the format does not ask for defaults. The single instance and descriptor are
 * created once, in the static block.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ComplianceConfigSerializer implements GeneratedSerializer {
    public static final ComplianceConfigSerializer instance = new ComplianceConfigSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The 2 is the element count. The instance is passed in as the serializer that owns this
        // descriptor.
        PluginGeneratedSerialDescriptor modelDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.ComplianceConfig", instance, 2);
        // true marks the element optional, so input without it still decodes.
        modelDescriptor.addElement("power_saving_mode", true);
        modelDescriptor.addElement("supported_os", true);
        descriptor = modelDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor modelDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(modelDescriptor);
        Object obj = null;
        Object obj2 = null;
        // Mask of seen elements: bit 1 is power_saving_mode and bit 2 is supported_os. For
        // example, input holding only supported_os ends with 2.
        int i2 = 0;
        boolean z = true;
        while (z) {
            int count = beginStructure.decodeElementIndex(modelDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
            if (count == -1) {
                z = false;
            } else if (count == 0) {
                // Passing the earlier value lets the child serializer handle a key that appears
                // twice.
                obj = beginStructure.decodeSerializableElement(modelDescriptor, 0, PowerSavingModeSerializer.instance, obj);
                i = i2 | 1;
                i2 = i;
            } else if (count != 1) {
                // An index other than 0, 1 or the end marker fails decoding.
                throw new UnknownFieldException(count);
            } else {
                obj2 = beginStructure.decodeSerializableElement(modelDescriptor, 1, SupportedOsSerializer.instance, obj2);
                i = i2 | 2;
                i2 = i;
            }
        }
        beginStructure.endStructure(modelDescriptor);
        // A missing element arrives as null with its bit clear in the mask.
        return new ComplianceConfig(i2, (PsmConfig) obj, (SupportedOsConfig) obj2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches element indexes 0 and 1 in the descriptor.
        return new KSerializer[]{PowerSavingModeSerializer.instance, SupportedOsSerializer.instance};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ComplianceConfig complianceConfig = (ComplianceConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(complianceConfig, "value");
        PluginGeneratedSerialDescriptor modelDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(modelDescriptor);
        // The element is skipped only when the format does not request defaults and the value
        // equals a new PsmConfig. This relies on PsmConfig equality.
        if (beginStructure.shouldEncodeElementDefault(modelDescriptor, 0) || !Intrinsics.areEqual(complianceConfig.psm, new PsmConfig())) {
            beginStructure.encodeSerializableElement(modelDescriptor, 0, PowerSavingModeSerializer.instance, complianceConfig.psm);
        }
        // Same rule for supported_os, compared against a new SupportedOsConfig.
        if (beginStructure.shouldEncodeElementDefault(modelDescriptor, 1) || !Intrinsics.areEqual(complianceConfig.supportedOs, new SupportedOsConfig())) {
            beginStructure.encodeSerializableElement(modelDescriptor, 1, SupportedOsSerializer.instance, complianceConfig.supportedOs);
        }
        beginStructure.endStructure(modelDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ComplianceConfig has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
