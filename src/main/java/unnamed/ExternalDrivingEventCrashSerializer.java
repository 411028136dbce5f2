/*
 * Converts ExternalDrivingEventCrash to and from kotlinx.serialization form through a single
 * instance with a fourteen-element descriptor. deserialize gathers each element into a local and
 * records in a bitmap which indices arrived; the bitmap goes to the constructor along with the
 * values. serialize hands elements 0 to 5 to TagEvent.writeSelf, then writes the rest itself,
 * skipping those that hold their defaults. The element order in the descriptor, the decode switch,
 * childSerializers and serialize must stay aligned.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LongSerializer;

import kotlinx.serialization.UnknownFieldException;

final public class ExternalDrivingEventCrashSerializer implements GeneratedSerializer {

    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final ExternalDrivingEventCrashSerializer INSTANCE;

    @Override
    public final SerialDescriptor getDescriptor(){
        return descriptor;
    }

    static {
        // The instance is assigned before the descriptor is built, because the descriptor
        // constructor takes it as its owning serializer.
        ExternalDrivingEventCrashSerializer object = new ExternalDrivingEventCrashSerializer();
        INSTANCE = object;
        // Fourteen slots are reserved and filled by the addElement calls in order, so mac is index
        // 0 and z_neg is index 13; each is marked optional, so any of them may be absent from the
        // input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.core.bluelink.core.models.ExternalDrivingEventCrash", object, 14);
        pluginGeneratedSerialDescriptor.addElement("mac", true);
        pluginGeneratedSerialDescriptor.addElement("tag_id", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("ts", true);
        pluginGeneratedSerialDescriptor.addElement("time", true);
        pluginGeneratedSerialDescriptor.addElement("originator", true);
        pluginGeneratedSerialDescriptor.addElement("tag_event_ts", true);
        pluginGeneratedSerialDescriptor.addElement("tag_trip_id", true);
        pluginGeneratedSerialDescriptor.addElement("x_pos", true);
        pluginGeneratedSerialDescriptor.addElement("x_neg", true);
        pluginGeneratedSerialDescriptor.addElement("y_pos", true);
        pluginGeneratedSerialDescriptor.addElement("y_neg", true);
        pluginGeneratedSerialDescriptor.addElement("z_pos", true);
        pluginGeneratedSerialDescriptor.addElement("z_neg", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Loops over the indices the decoder reports, in any order, and a later duplicate overwrites
     * the earlier value; unread strings stay null, unread longs 0 and unread flags false.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder,"decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Bit n is set when element n is read, e.g. input holding only mac, ts and z_neg yields
        // 0x1 | 0x8 | 0x2000 = 0x2009, which reaches the constructor together with the value
        // locals.
        int bitMap = 0;
        boolean hasXPos = false;
        boolean hasXNeg = false;
        boolean hasYPos = false;
        boolean hasYNeg = false;
        boolean hasZPos = false;
        boolean hasZNeg = false;
        String mac = null;
        String tagId = null;
        String type = null;
        String time = null;
        String originator = null;
        String tagTripId = null;
        long ts = 0;
        long tagEventTs = 0;
        int reading = 1;
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index){
                // -1 means the decoder has no more elements; continue re-tests the loop condition,
                // which is now false.
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    mac = compositeDecoder.decodeStringElement(serialDescriptor,0);
                    bitMap |= 1;
                    continue;
                case 1:
                    tagId = compositeDecoder.decodeStringElement(serialDescriptor,1);
                    bitMap |= 2;
                    continue;
                case 2:
                    type = compositeDecoder.decodeStringElement(serialDescriptor,2);
                    bitMap |= 4;
                    continue;
                case 3:
                    ts = compositeDecoder.decodeLongElement(serialDescriptor,3);
                    bitMap |= 8;
                    continue;
                case 4:
                    time = compositeDecoder.decodeStringElement(serialDescriptor,4);
                    bitMap |= 0x10;
                    continue;
                case 5:
                    originator = compositeDecoder.decodeStringElement(serialDescriptor,5);
                    bitMap |= 0x20;
                    continue;
                case 6:
                    tagEventTs = compositeDecoder.decodeLongElement(serialDescriptor,6);
                    bitMap |= 0x40;
                    continue;
                case 7:
                    tagTripId = compositeDecoder.decodeStringElement(serialDescriptor,7);
                    bitMap |= 0x80;
                    continue;
                case 8:
                    hasXPos = compositeDecoder.decodeBooleanElement(serialDescriptor,8);
                    bitMap |= 0x100;
                    continue;
                case 9:
                    hasXNeg = compositeDecoder.decodeBooleanElement(serialDescriptor,9);
                    bitMap |= 0x200;
                    continue;
                case 10:
                    hasYPos = compositeDecoder.decodeBooleanElement(serialDescriptor,10);
                    bitMap |= 0x400;
                    continue;
                case 11:
                    hasYNeg = compositeDecoder.decodeBooleanElement(serialDescriptor,11);
                    bitMap |= 0x800;
                    continue;
                case 12:
                    hasZPos = compositeDecoder.decodeBooleanElement(serialDescriptor,12);
                    bitMap |= 0x1000;
                    continue;
                case 13:
                    hasZNeg = compositeDecoder.decodeBooleanElement(serialDescriptor,13);
                    bitMap |= 0x2000;
                    continue;
                // Any other index aborts with UnknownFieldException before endStructure is
                // reached.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ExternalDrivingEventCrash(bitMap,mac,tagId,type,ts,time,originator,tagEventTs,tagTripId,hasXPos,hasXNeg,hasYPos,hasYNeg,hasZPos,hasZNeg);
    }

    /**
     * Lists one serializer per element by index: strings at 0, 1, 2, 4, 5 and 7, longs at 3 and 6,
     * booleans at 8 through 13; none is wrapped as nullable, which matches the non-null decode
     * calls.
     */
    @Override
    public final KSerializer[] childSerializers(){
        KSerializer[] kSerializerArray = new KSerializer[14];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        kSerializerArray[0] = stringSerializer;
        kSerializerArray[1] = stringSerializer;
        kSerializerArray[2] = stringSerializer;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        kSerializerArray[3] = longSerializer;
        kSerializerArray[4] = stringSerializer;
        kSerializerArray[5] = stringSerializer;
        kSerializerArray[6] = longSerializer;
        kSerializerArray[7] = stringSerializer;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        kSerializerArray[8] = booleanSerializer;
        kSerializerArray[9] = booleanSerializer;
        kSerializerArray[10] = booleanSerializer;
        kSerializerArray[11] = booleanSerializer;
        kSerializerArray[12] = booleanSerializer;
        kSerializerArray[13] = booleanSerializer;
        return kSerializerArray;
    }

    /**
     * Returns the library's shared empty array, declaring no type-parameter serializers.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    /**
     * The cast runs before the null checks, so an object of another type fails with
     * ClassCastException.
     */
    @Override
    public final void serialize(Encoder encoder, Object object) {
        ExternalDrivingEventCrash crash = (ExternalDrivingEventCrash) object;
        Intrinsics.checkNotNullParameter(encoder,"encoder");
        Intrinsics.checkNotNullParameter(crash,"value");
        SerialDescriptor serialDescriptor = descriptor;
        // The composite encoder opened here is also passed to TagEvent.writeSelf, so the inherited
        // elements and the ones below go into the single structure that endStructure closes.
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        ExternalDrivingEventCrashCompanion companion = ExternalDrivingEventCrash.Companion;
        // elements 0..5 are written by the parent type
        TagEvent.writeSelf(crash,output,serialDescriptor);
        // tag_event_ts is skipped when it is 0 unless defaults are requested, e.g. a value of 0
        // under a format that omits defaults writes nothing, and deserialize then leaves its local
        // at 0 with bit 0x40 clear.
        if (output.shouldEncodeElementDefault(serialDescriptor, 6) || crash.tagEventTs != 0L) {
            output.encodeLongElement(serialDescriptor,6,crash.tagEventTs);
        }
        boolean encodeDefault = output.shouldEncodeElementDefault(serialDescriptor, 7);
        String tagTripId = crash.tagTripId;
        // The default for tag_trip_id is the empty string, compared by value, so "" is omitted and
        // any other text is written.
        if (encodeDefault || !Intrinsics.areEqual(tagTripId,"")) {
            output.encodeStringElement(serialDescriptor,7,tagTripId);
        }
        encodeDefault = output.shouldEncodeElementDefault(serialDescriptor, 8);
        boolean flag = crash.xPos;
        // Each axis flag from index 8 to 13 is written only when it is true or defaults are
        // requested, e.g. a crash with only yNeg true writes index 11 and no other flag.
        if (encodeDefault || flag) {
            output.encodeBooleanElement(serialDescriptor,8,flag);
        }
        encodeDefault = output.shouldEncodeElementDefault(serialDescriptor, 9);
        flag = crash.xNeg;
        if (encodeDefault || flag) {
            output.encodeBooleanElement(serialDescriptor,9,flag);
        }
        encodeDefault = output.shouldEncodeElementDefault(serialDescriptor, 10);
        flag = crash.yPos;
        if (encodeDefault || flag) {
            output.encodeBooleanElement(serialDescriptor,10,flag);
        }
        encodeDefault = output.shouldEncodeElementDefault(serialDescriptor, 11);
        flag = crash.yNeg;
        if (encodeDefault || flag) {
            output.encodeBooleanElement(serialDescriptor,11,flag);
        }
        encodeDefault = output.shouldEncodeElementDefault(serialDescriptor, 12);
        flag = crash.zPos;
        if (encodeDefault || flag) {
            output.encodeBooleanElement(serialDescriptor,12,flag);
        }
        encodeDefault = output.shouldEncodeElementDefault(serialDescriptor, 13);
        flag = crash.zNeg;
        if (encodeDefault || flag) {
            output.encodeBooleanElement(serialDescriptor,13,flag);
        }
        // Pairs with beginStructure at the top and runs after the last element.
        output.endStructure(serialDescriptor);
    }
}
