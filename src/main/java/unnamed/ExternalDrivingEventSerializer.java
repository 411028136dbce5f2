/*
 * Reads and writes an external driving event, held as DeviceRecord2, with kotlinx.serialization
 * under nine named fields. A single shared INSTANCE and descriptor are built once in the static
 * block. deserialize takes elements in whatever order the decoder reports them and hands the
 * collected values plus a presence mask to DeviceRecord2, while serialize leaves field writing to
 * DeviceRecord2.writeSelf. Element indices 0 to 8 tie the descriptor, the decode switch, the mask
 * bits and the childSerializers array together, so changing a field means changing all four in
 * step.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.UnknownFieldException;

public final class ExternalDrivingEventSerializer implements GeneratedSerializer {
    public static final ExternalDrivingEventSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ExternalDrivingEventSerializer externalDrivingEventSerializer = new ExternalDrivingEventSerializer();
        INSTANCE = externalDrivingEventSerializer;
        // All nine elements are added as optional; which of them actually arrived is told to
        // DeviceRecord2 through the mask.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.privilia.core.bluelink.core.models.ExternalDrivingEvent", externalDrivingEventSerializer, 9);
        desc.addElement("mac", true);
        desc.addElement("tag_id", true);
        desc.addElement("type", true);
        desc.addElement("ts", true);
        desc.addElement("time", true);
        desc.addElement("originator", true);
        desc.addElement("magnitude_g", true);
        desc.addElement("tag_event_ts", true);
        desc.addElement("tag_trip_id", true);
        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        // bit mask of the elements that were read
        int i = 0;
        boolean reading = true;
        // Fields the input leaves out keep these defaults: null strings, zero longs and 0.0
        // magnitude.
        String mac = null;
        String tagId = null;
        String type = null;
        String time = null;
        String originator = null;
        String tagTripId = null;
        long ts = 0;
        long tagEventTs = 0;
        float magnitudeG = 0.0f;
        // Runs until the decoder returns -1, its end-of-structure index; each other index sets bit
        // 1 << index, e.g. reading mac, ts and tag_trip_id gives 1 | 8 | 256 = 265.
        while (reading) {
            int index = beginStructure.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    mac = beginStructure.decodeStringElement(desc, 0);
                    i |= 1;
                    break;
                case 1:
                    tagId = beginStructure.decodeStringElement(desc, 1);
                    i |= 2;
                    break;
                case 2:
                    type = beginStructure.decodeStringElement(desc, 2);
                    i |= 4;
                    break;
                case 3:
                    ts = beginStructure.decodeLongElement(desc, 3);
                    i |= 8;
                    break;
                case 4:
                    time = beginStructure.decodeStringElement(desc, 4);
                    i |= 16;
                    break;
                case 5:
                    originator = beginStructure.decodeStringElement(desc, 5);
                    i |= 32;
                    break;
                case 6:
                    magnitudeG = beginStructure.decodeFloatElement(desc, 6);
                    i |= 64;
                    break;
                case 7:
                    tagEventTs = beginStructure.decodeLongElement(desc, 7);
                    i |= 128;
                    break;
                case 8:
                    // tag_trip_id is the only nullable field; the value held so far is passed as
                    // the old value to the decoder.
                    tagTripId = (String) beginStructure.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, tagTripId);
                    i |= 256;
                    break;
                default:
                    // Any index other than -1 through 8 throws instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before the record is built, after every element has been
        // consumed.
        beginStructure.endStructure(desc);
        return new DeviceRecord2(i, mac, tagId, type, ts, time, originator, magnitudeG, tagEventTs, tagTripId);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no generic parameters, so there are no type-parameter serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast comes before the null checks, so a value of another type fails with
        // ClassCastException.
        DeviceRecord2 deviceRecord2 = (DeviceRecord2) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(deviceRecord2, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        // Which fields are written, and in what form, is decided by DeviceRecord2.writeSelf; only
        // the structure's begin and end are done here.
        DeviceRecord2.writeSelf(deviceRecord2, beginStructure, desc);
        beginStructure.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // The order must match the descriptor: three strings, ts as long, two strings, magnitude
        // as float, tag_event_ts as long, then tag_trip_id as a nullable string.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, longSerializer, stringSerializer, stringSerializer, FloatSerializer.INSTANCE, longSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Both directions share this one descriptor instance.
        return descriptor;
    }
}
