package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of ClockSyncMessage: the six tag event elements of TagEvent, then its own timestamp.
 */
public final class ClockSyncMessageSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final ClockSyncMessageSerializer INSTANCE;

    static {
        ClockSyncMessageSerializer object = new ClockSyncMessageSerializer();
        INSTANCE = object;
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("com.privilia.core.bluelink.core.models.ClockSyncMessage", object, 7);
        serialDescriptor.addElement("mac", true);
        serialDescriptor.addElement("tag_id", true);
        serialDescriptor.addElement("type", true);
        serialDescriptor.addElement("ts", true);
        serialDescriptor.addElement("time", true);
        serialDescriptor.addElement("originator", true);
        serialDescriptor.addElement("timestamp", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Bit i marks element i as read; absent elements keep TagEvent's defaults.
        int seen = 0;
        String mac = null;
        String tagId = null;
        String type = null;
        String time = null;
        String originator = null;
        String timestamp = null;
        long ts = 0L;
        while (true) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    mac = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    tagId = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    type = input.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    ts = input.decodeLongElement(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    time = input.decodeStringElement(serialDescriptor, 4);
                    seen |= 0x10;
                    break;
                case 5:
                    originator = input.decodeStringElement(serialDescriptor, 5);
                    seen |= 0x20;
                    break;
                case 6:
                    timestamp = input.decodeStringElement(serialDescriptor, 6);
                    seen |= 0x40;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        return new ClockSyncMessage(seen, ts, mac, tagId, type, time, originator, timestamp);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer string = StringSerializer.INSTANCE;
        return new KSerializer[]{string, string, string, LongSerializer.INSTANCE, string, string, string};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        ClockSyncMessage event = (ClockSyncMessage) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(event, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        TagEvent.writeSelf(event, output, serialDescriptor);
        output.encodeStringElement(serialDescriptor, 6, event.timestamp);
        output.endStructure(serialDescriptor);
    }
}
