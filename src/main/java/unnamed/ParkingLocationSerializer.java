/*
 * kotlinx.serialization serializer for a class with a single boolean named enabled. deserialize
 * reads elements by index until the decoder reports that it is done. serialize writes enabled only
 * when it is true or when the encoder asks for defaults. A missing enabled decodes as false, the
 * same value serialize may leave out, so a round trip keeps the value.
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

import kotlinx.serialization.UnknownFieldException;

public final class ParkingLocationSerializer implements GeneratedSerializer {
    public static final ParkingLocationSerializer INSTANCE = new ParkingLocationSerializer();
    /**
     * Shared by deserialize, serialize and getDescriptor. Decoders and encoders resolve element
     * names and indices through it.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {

        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.UiComponents.ParkingLocation", INSTANCE, 1);
        // The true flag marks the element optional, so input without enabled is accepted instead
        // of being rejected as a missing field.
        pluginGeneratedSerialDescriptor.addElement("enabled", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer for each descriptor element, in index order.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        int seen = 0;
        boolean enabled = false;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which means there are no more elements in the
            // input.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                enabled = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                seen = 1;
            } else {
                // Every other value, including indices beyond the single element and the
                // unknown-name code, throws UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // enabled is set directly below from the decoded result, whatever the constructor stored.
        ParkingLocation parkingLocation = new ParkingLocation(0);
        // seen stays 0 only when the input had no enabled element, and false is then stored.
        if (seen == 0) {
            parkingLocation.enabled = false;
        } else {
            parkingLocation.enabled = enabled;
        }
        return parkingLocation;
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
        ParkingLocation parkingLocation = (ParkingLocation) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(parkingLocation, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(serialDescriptor, 0);
        boolean enabled = parkingLocation.enabled;
        // Skipped when enabled is false and the format leaves out defaults; e.g. enabled=false can
        // encode as an empty object.
        if (shouldEncodeElementDefault || enabled) {
            beginStructure.encodeBooleanElement(serialDescriptor, 0, enabled);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
