/*
 * kotlinx.serialization serializer that reads and writes TripsConfig under the serial name
 * Tabs.Trips, a one-element structure with an optional boolean visible. Unlike the local start
 * value, the effective default is true. A missing field decodes as true, and serialize writes the
 * field only when it is false or the format asks for defaults.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class TripsTabSerializer implements GeneratedSerializer {
    public static final TripsTabSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        TripsTabSerializer tripsTabSerializer = new TripsTabSerializer();
        INSTANCE = tripsTabSerializer;
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.Tabs.Trips", tripsTabSerializer, 1);
        // The true flag marks visible as optional, so input may leave it out.
        serialDescriptorImpl.addElement("visible", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder typedValueReader = decoder.beginStructure(serialDescriptor);
        // Bit 0 tells an explicit visible apart from an absent one, since the local starts at
        // false.
        int mask0 = 0;
        boolean guard = true;
        boolean visible = false;
        while (guard) {
            int index = typedValueReader.decodeElementIndex(serialDescriptor);
            // -1 is the end-of-structure marker and ends the loop.
            if (index == -1) {
                guard = false;
            } else if (index == 0) {
                visible = typedValueReader.decodeBooleanElement(serialDescriptor, 0);
                mask0 |= 1;
            } else {
                // Any index other than 0 is rejected.
                throw new UnknownFieldException(index);
            }
        }
        typedValueReader.endStructure(serialDescriptor);
        TripsConfig tripsConfig = new TripsConfig(0);
        // An absent visible means true, e.g. an empty object decodes to a visible tab, while an
        // explicit false stays false.
        if (mask0 == 0) {
            tripsConfig.visible = true;
        } else {
            tripsConfig.visible = visible;
        }
        return tripsConfig;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TripsConfig self = (TripsConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The test is !visible because true is the default, so a visible tab writes nothing unless
        // defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !self.visible) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, self.visible);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
