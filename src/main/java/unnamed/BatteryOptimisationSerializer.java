/*
 * Encodes and decodes a BatteryOptimisation value as a structure with a single boolean element,
 * popup_enabled, through the kotlinx.serialization plugin interfaces. The static block builds the
 * one shared INSTANCE and the descriptor that each method hands to the encoder or decoder.
 * deserialize reads element indexes until the decoder reports the end, and serialize can leave the
 * field out when it is false and the encoder does not ask for defaults.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class BatteryOptimisationSerializer implements GeneratedSerializer {

    public static final BatteryOptimisationSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        BatteryOptimisationSerializer batteryOptimisationSerializer = new BatteryOptimisationSerializer();
        INSTANCE = batteryOptimisationSerializer;
        // The descriptor declares exactly one element, matching the single child serializer.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.AppComplianceConfig.BatteryOptimisation", batteryOptimisationSerializer, 1);
        // The true argument marks the element optional, so input that lacks popup_enabled still
        // decodes.
        serialDescriptorImpl.addElement("popup_enabled", true);
        DESCRIPTOR = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Child serializers are listed in element order, so index 0 is the boolean popup_enabled.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = DESCRIPTOR;
        CompositeDecoder reader = decoder.beginStructure(serialDescriptorImpl);
        // Acts as the loop's keep-going flag and is cleared when decodeElementIndex returns -1,
        // the end-of-structure marker.
        int count = 1;
        // Records whether popup_enabled was actually read, so a missing field can fall back to its
        // default.
        boolean z = false;
        boolean boolean1 = false;
        while (count != 0) {
            int count2 = reader.decodeElementIndex(serialDescriptorImpl);
            if (count2 == -1) {
                count = 0;
            } else {
                // Index 0 is the only element, so any other index throws UnknownFieldException.
                if (count2 != 0) {
                    throw new UnknownFieldException(count2);
                }
                boolean1 = reader.decodeBooleanElement(serialDescriptorImpl, 0);
                z = true;
            }
        }
        // endStructure runs only after every element has been consumed, which closes the structure
        // that beginStructure opened.
        reader.endStructure(serialDescriptorImpl);
        BatteryOptimisation batteryOptimisation = new BatteryOptimisation(0);
        // A missing field becomes false, so an empty structure decodes the same as
        // popup_enabled=false.
        if (!z) {
            batteryOptimisation.popupEnabled = false;
        } else {
            batteryOptimisation.popupEnabled = boolean1;
        }
        return batteryOptimisation;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BatteryOptimisation batteryOptimisation = (BatteryOptimisation) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(batteryOptimisation, "value");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = DESCRIPTOR;
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptorImpl);
        boolean encodeDefaults = structureEncoder.shouldEncodeElementDefault(serialDescriptorImpl, 0);
        boolean z = batteryOptimisation.popupEnabled;
        // The field is written when the encoder wants defaults or the value is true. For example,
        // false with defaults off writes nothing, and decoding that output gives false again.
        if (encodeDefaults || z) {
            structureEncoder.encodeBooleanElement(serialDescriptorImpl, 0, z);
        }
        structureEncoder.endStructure(serialDescriptorImpl);
    }
}
