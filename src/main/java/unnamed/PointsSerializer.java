package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Serializer of BgRestriction (the background-data-restriction popup setting of the compliance config, beside
 * BatteryOptimisation): one optional boolean, "popup_enabled", false when absent.
 */
public final class PointsSerializer implements GeneratedSerializer {
    public static final PointsSerializer INSTANCE = new PointsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.AppComplianceConfig.BgRestriction", INSTANCE, 1);
        serialDescriptor.addElement("popup_enabled", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder reader = decoder.beginStructure(desc);
        boolean popupEnabled = false;
        boolean reading = true;
        while (reading) {
            int index = reader.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                popupEnabled = reader.decodeBooleanElement(desc, 0);
            } else {
                throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(desc);
        BgRestriction restriction = new BgRestriction(0);
        restriction.popupEnabled = popupEnabled;
        return restriction;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BgRestriction restriction = (BgRestriction) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(restriction, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        if (output.shouldEncodeElementDefault(desc, 0) || restriction.popupEnabled) {
            output.encodeBooleanElement(desc, 0, restriction.popupEnabled);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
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
