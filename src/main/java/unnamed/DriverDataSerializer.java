/*
 * Converts DriverData to and from kotlinx.serialization form through one shared instance whose
 * descriptor lists eleven optional elements. deserialize walks the element indices the decoder
 * reports, storing each value in a local and setting a bit, then builds DriverData. serialize
 * writes each element only when the format asks for defaults or the value differs from its
 * default. childSerializers gives the per-element serializers in the same index order that the
 * descriptor and both loops use, so a change to one element must be made in all four places.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class DriverDataSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor ;
    /**
     * Static initializers run in source order, so this instance exists before the static block
     * below builds the descriptor that refers to it.
     */
    public static final DriverDataSerializer INSTANCE = new DriverDataSerializer();

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Eleven slots are reserved, and each addElement call fills the next index, so the names
        // map to indices 0 through 10 in this order; the true flag marks every element optional,
        // which matches deserialize never checking that an element was present.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.repositories.drivers_repo.DriverData", INSTANCE, 11);
        pluginGeneratedSerialDescriptor.addElement("first_name", true);
        pluginGeneratedSerialDescriptor.addElement("last_name", true);
        pluginGeneratedSerialDescriptor.addElement("cell_number", true);
        pluginGeneratedSerialDescriptor.addElement("color", true);
        pluginGeneratedSerialDescriptor.addElement("is_primary", true);
        pluginGeneratedSerialDescriptor.addElement("is_active", true);
        pluginGeneratedSerialDescriptor.addElement("driver_guid", true);
        pluginGeneratedSerialDescriptor.addElement("email", true);
        pluginGeneratedSerialDescriptor.addElement("avatar_url", true);
        pluginGeneratedSerialDescriptor.addElement("measuring_system", true);
        pluginGeneratedSerialDescriptor.addElement("locale", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Reads elements in whatever order the decoder reports them, and a repeated index overwrites
     * the earlier value; an unread string stays null and an unread flag stays false.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder,"decoder");

        boolean isPrimary = false;
        boolean isActive = false;
        String cellNumber = null;
        String color = null;
        String driverGuid = null;
        String firstName = null;
        String lastName = null;
        String email = null;
        String avatarurl = null;
        String measuringSystem = null;
        String locale = null;

        // Bit i is set when element i is read, so reading only first_name and driver_guid gives 1
        // | 64 = 65; a field left unread keeps its default (driver_guid "").
        int bitMap = 0;

        SerialDescriptor descriptor1 = DriverDataSerializer.descriptor;
        // beginStructure and endStructure bracket every element read, both with the same
        // descriptor.
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor1);

        int reading = 1;
        while (reading != 0){
            // The decoder returns -1 once no elements remain; any value other than 0 to 10 or -1
            // goes to the default branch.
            int index = compositeDecoder.decodeElementIndex(descriptor1);
            switch (index){
                // An index the descriptor does not list aborts decoding with
                // UnknownFieldException, so no partial DriverData is built.
                default:
                    throw new UnknownFieldException(index);
                case 0:
                    firstName = (String)compositeDecoder.decodeNullableSerializableElement(descriptor1,0,StringSerializer.INSTANCE,firstName);
                    bitMap |= 1;
                    continue;
                case 1:
                    lastName = (String)compositeDecoder.decodeNullableSerializableElement(descriptor1,1,StringSerializer.INSTANCE,lastName);
                    bitMap |= 2;
                    continue;
                case 2:
                    cellNumber = (String)compositeDecoder.decodeNullableSerializableElement(descriptor1,2,StringSerializer.INSTANCE,cellNumber);
                    bitMap |= 4;
                    continue;
                case 3:
                    color = (String)compositeDecoder.decodeNullableSerializableElement(descriptor1,3,StringSerializer.INSTANCE,color);
                    bitMap |= 8;
                    continue;
                case 4:
                    isPrimary = compositeDecoder.decodeBooleanElement(descriptor1,4);
                    bitMap |= 16;
                    continue;
                case 5:
                    isActive = compositeDecoder.decodeBooleanElement(descriptor1,5);
                    bitMap |= 32;
                    continue;
                case 6:
                    // driver_guid is the only non-nullable string, so it is read with
                    // decodeStringElement instead of through the nullable string serializer.
                    driverGuid = compositeDecoder.decodeStringElement(descriptor1,6);
                    bitMap |= 64;
                    continue;
                case 7:
                    email = (String)compositeDecoder.decodeNullableSerializableElement(descriptor1,7,StringSerializer.INSTANCE,email);
                    bitMap |= 128;
                    continue;
                case 8:
                    avatarurl = (String)compositeDecoder.decodeNullableSerializableElement(descriptor1,8,StringSerializer.INSTANCE,avatarurl);
                    bitMap |= 256;
                    continue;
                case 9:
                    measuringSystem = (String)compositeDecoder.decodeNullableSerializableElement(descriptor1,9,StringSerializer.INSTANCE,measuringSystem);
                    bitMap |= 512;
                    continue;
                case 10:
                    locale = (String)compositeDecoder.decodeNullableSerializableElement(descriptor1,10,StringSerializer.INSTANCE,locale);
                    bitMap|= 1024;
                    continue;
                // Clearing reading ends the loop once control leaves the switch after this last
                // branch.
                case -1:
                    reading = 0;

            }
        }
        compositeDecoder.endStructure(descriptor1);

        // The bitmap is consulted only for driver_guid; the other ten fields are passed exactly as
        // read, or as null or false if absent.
        return new DriverData(firstName,lastName,cellNumber,color,isPrimary,isActive,(bitMap & 64) == 0 ? "" : driverGuid,email,avatarurl,measuringSystem,locale);

    }

    /**
     * The argument is cast to DriverData before the null checks, so an object of another type
     * fails with ClassCastException.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj){
        DriverData entity = (DriverData) obj;

        Intrinsics.checkNotNullParameter(encoder,"encoder");
        Intrinsics.checkNotNullParameter(entity,"value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(serialDescriptor);
        // Each element is written when the format asks for defaults or the value differs from its
        // default (null for the nullable strings, false for the flags, "" for driver_guid), e.g. a
        // driver with only first_name "A" and is_active true, under a format that skips defaults,
        // writes elements 0 and 5 only.
        boolean encodeDefault = encoder2.shouldEncodeElementDefault(serialDescriptor, 0);
        String string = entity.getFirstName();
        if (encodeDefault || string !=null) encoder2.encodeNullableSerializableElement(serialDescriptor,0,StringSerializer.INSTANCE,string);
        encodeDefault = encoder2.shouldEncodeElementDefault(serialDescriptor, 1);
        string = entity.getLastName();
        if (encodeDefault || string !=null) encoder2.encodeNullableSerializableElement(serialDescriptor,1,StringSerializer.INSTANCE,string);
        encodeDefault = encoder2.shouldEncodeElementDefault(serialDescriptor, 2);
        string = entity.getCellNumber();
        if (encodeDefault || string !=null) encoder2.encodeNullableSerializableElement(serialDescriptor,2,StringSerializer.INSTANCE,string);
        encodeDefault = encoder2.shouldEncodeElementDefault(serialDescriptor, 3);
        string = entity.getColor();
        if (encodeDefault || string !=null) encoder2.encodeNullableSerializableElement(serialDescriptor,3,StringSerializer.INSTANCE,string);
        encodeDefault = encoder2.shouldEncodeElementDefault(serialDescriptor, 4);
        boolean bl = entity.isPrimary();
        // A false flag equals the default and is skipped unless defaults are requested, so readers
        // must treat a missing is_primary or is_active as false, as deserialize does.
        if (encodeDefault || bl) encoder2.encodeBooleanElement(serialDescriptor,4,bl);
        encodeDefault = encoder2.shouldEncodeElementDefault(serialDescriptor, 5);
        bl = entity.isActive();
        if (encodeDefault || bl) encoder2.encodeBooleanElement(serialDescriptor,5,bl);
        encodeDefault = encoder2.shouldEncodeElementDefault(serialDescriptor, 6);
        string = entity.getDriverGuid();
        // driver_guid is compared with "" rather than null, mirroring the empty string deserialize
        // substitutes when the element is absent.
        if (encodeDefault || !Intrinsics.areEqual(string,"")) encoder2.encodeStringElement(serialDescriptor,6,string);
        encodeDefault = encoder2.shouldEncodeElementDefault(serialDescriptor, 7);
        string = entity.getEmail();
        if (encodeDefault || string != null) encoder2.encodeNullableSerializableElement(serialDescriptor,7,StringSerializer.INSTANCE,string);
        encodeDefault = encoder2.shouldEncodeElementDefault(serialDescriptor, 8);
        string = entity.getAvatarUrl();
        if (encodeDefault || string != null) encoder2.encodeNullableSerializableElement(serialDescriptor,8,StringSerializer.INSTANCE,string);
        encodeDefault = encoder2.shouldEncodeElementDefault(serialDescriptor, 9);
        string = entity.getMeasuringSystem();
        if (encodeDefault || string != null) encoder2.encodeNullableSerializableElement(serialDescriptor,9,StringSerializer.INSTANCE,string);
        encodeDefault = encoder2.shouldEncodeElementDefault(serialDescriptor, 10);
        string = entity.getDefaultLocale();
        if (encodeDefault || string != null) encoder2.encodeNullableSerializableElement(serialDescriptor,10,StringSerializer.INSTANCE,string);

        encoder2.endStructure(serialDescriptor);
    }


    /**
     * Returns one serializer per element in index order: nullable string for 0 to 3 and 7 to 10,
     * boolean for 4 and 5, and the plain string serializer for 6, matching the decode calls above.
     */
    @Override
    public final KSerializer[] childSerializers(){
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Eight nullable wrappers are built, one per nullable string element, each around the same
        // StringSerializer.
        KSerializer kSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer kSerializer2 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer kSerializer3 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer kSerializer4 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer kSerializer5 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer kSerializer6 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer kSerializer7 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer kSerializer8 = BuiltinSerializersKt.getNullable(stringSerializer);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{kSerializer,kSerializer2,kSerializer3,kSerializer4,booleanSerializer,booleanSerializer,stringSerializer,kSerializer5,kSerializer6,kSerializer7,kSerializer8};

    }

    /**
     * Returns the library's shared empty array, declaring no type-parameter serializers.
     */
    @Override
    public final KSerializer[] typeParametersSerializers(){
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
