/*
 * kotlinx.serialization serializer that reads and writes LeaderBoardConfig under the serial name
 * UiComponents.LeaderBoard, as a one-element structure with an optional boolean enabled. The
 * static block builds the single INSTANCE and its descriptor. deserialize reads element indexes
 * until the end marker. serialize writes enabled only when it is true or the format asks for
 * defaults.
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

public final class LeaderBoardSerializer implements GeneratedSerializer {
    public static final LeaderBoardSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        LeaderBoardSerializer leaderBoardSerializer = new LeaderBoardSerializer();
        INSTANCE = leaderBoardSerializer;
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.UiComponents.LeaderBoard", leaderBoardSerializer, 1);
        // The true flag marks enabled as optional, so input without it still decodes.
        serialDescriptorImpl.addElement("enabled", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One child serializer, matching element index 0.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder typedValueReader = decoder.beginStructure(serialDescriptor);
        // Bit 0 of mask0 records whether enabled appeared in the input.
        int mask0 = 0;
        boolean guard = true;
        boolean enabled = false;
        while (guard) {
            int index = typedValueReader.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure marker and ends the loop.
            if (index == -1) {
                guard = false;
            } else if (index == 0) {
                enabled = typedValueReader.decodeBooleanElement(serialDescriptor, 0);
                mask0 |= 1;
            } else {
                // Any index other than 0 is rejected instead of skipped.
                throw new UnknownFieldException(index);
            }
        }
        // endStructure must close what beginStructure opened, after all elements are read.
        typedValueReader.endStructure(serialDescriptor);
        LeaderBoardConfig leaderBoardConfig = new LeaderBoardConfig(0);
        // A missing enabled gives false, the same as the local's start value, so absent and
        // explicit false decode alike.
        if (mask0 == 0) {
            leaderBoardConfig.enabled = false;
        } else {
            leaderBoardConfig.enabled = enabled;
        }
        return leaderBoardConfig;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LeaderBoardConfig self = (LeaderBoardConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // With defaults not requested, enabled=false writes nothing for the field, e.g. an empty
        // object; enabled=true is always written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || self.enabled) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, self.enabled);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
