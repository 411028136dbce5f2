/*
 * Converts RemoteDriverData to and from any kotlinx.serialization format using a descriptor built
 * once at class load that lists eleven optional elements by serial name. deserialize reads
 * elements in whatever order the decoder yields them and records each one it sees as a bit in a
 * mask. It then passes that mask, together with the values, to the RemoteDriverData constructor,
 * so the constructor can see which fields were present. serialize writes a field only when it
 * differs from its default or when the encoder asks for defaults. childSerializers lists each
 * element's serializer in index order, which must match the descriptor.
 */
package unnamed;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class RemoteDriverDataSerializer implements GeneratedSerializer {
  public static final RemoteDriverDataSerializer INSTANCE = new RemoteDriverDataSerializer();
  
  /**
   * The element positions in this descriptor, 0 to 10, are the indexes used by both deserialize
   * and serialize; reordering the addElement calls would shift every case below.
   */
  public static final PluginGeneratedSerialDescriptor descriptor;
  
  static {
    // The 11 is the element count and must equal the number of addElement calls that follow.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.repositories.drivers_repo.RemoteDriverData", INSTANCE, 11);
    // The true argument marks each element optional, so input may leave it out without an error.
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
  
  @Override
  public final Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    String measuringSystem = null;
    String locale = null;
    String firstName = null;
    String lastName = null;
    String cellNumber = null;
    String color = null;
    String driverGuid = null;
    String email = null;
    String avatarUrl = null;
    // Bit n is set once element n has been read; for example, input holding only first_name and
    // driver_guid gives 0x1 | 0x40 = 0x41.
    int mask = 0;
    boolean isPrimary = false;
    boolean isActive = false;
    boolean reading = true;
    while (reading) {
      // Returns the next element's index, or -1 (CompositeDecoder.DECODE_DONE) once the structure
      // has no more elements.
      int index = compositeDecoder.decodeElementIndex(serialDescriptor);
      int i;
      switch (index) {
        default:
          // Any index other than -1 and 0 to 10 ends decoding with an exception; it is not
          // skipped.
          throw new UnknownFieldException(index);
        case 10:
          // The current value is passed in as the previous value, which is used if the format
          // supplies this element more than once.
          locale = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, locale);
          i = mask | 0x400;
          break;
        case 9:
          measuringSystem = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, measuringSystem);
          i = mask | 0x200;
          break;
        case 8:
          avatarUrl = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, avatarUrl);
          i = mask | 0x100;
          break;
        case 7:
          email = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, email);
          i = mask | 0x80;
          break;
        case 6:
          // driver_guid and the two flags are decoded as non-null values; the other eight elements
          // may be null.
          driverGuid = compositeDecoder.decodeStringElement(serialDescriptor, 6);
          i = mask | 0x40;
          break;
        case 5:
          isActive = compositeDecoder.decodeBooleanElement(serialDescriptor, 5);
          i = mask | 0x20;
          break;
        case 4:
          isPrimary = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
          i = mask | 0x10;
          break;
        case 3:
          color = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, color);
          i = mask | 0x8;
          break;
        case 2:
          cellNumber = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, cellNumber);
          i = mask | 0x4;
          break;
        case 1:
          lastName = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, lastName);
          i = mask | 0x2;
          break;
        case 0:
          firstName = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, firstName);
          i = mask | 0x1;
          break;
        // The mask is kept as it is, and the loop ends.
        case -1:
          i = mask;
          reading = false;
          break;
      } 
      // Each case builds i from the old mask, so bits accumulate across iterations.
      mask = i;
    } 
    compositeDecoder.endStructure(serialDescriptor);
    // Fields that were never read are still null or false here; the mask tells the constructor
    // which fields were actually read.
    return new RemoteDriverData(mask, firstName, lastName, cellNumber, color, isPrimary, isActive, driverGuid, email, avatarUrl, measuringSystem, locale);
  }
  
  @Override
  public final KSerializer[] childSerializers() {
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    // The order follows the element indexes: four nullable strings, two booleans, a non-null
    // string for driver_guid, then four more nullable strings.
    return new KSerializer[] { BuiltinSerializersKt.getNullable(stringSerializer), 
        BuiltinSerializersKt.getNullable(stringSerializer), 
        BuiltinSerializersKt.getNullable(stringSerializer), 
        BuiltinSerializersKt.getNullable(stringSerializer), 
        BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, stringSerializer, 
        BuiltinSerializersKt.getNullable(stringSerializer), 
        BuiltinSerializersKt.getNullable(stringSerializer), 
        BuiltinSerializersKt.getNullable(stringSerializer), 
        BuiltinSerializersKt.getNullable(stringSerializer) };
  }
  
  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public final KSerializer[] typeParametersSerializers() {
    // RemoteDriverData has no type parameters, so this array is empty.
    return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }
  
  @Override
  public final void serialize(Encoder encoder, Object value) {
    RemoteDriverData remoteDriverData = (RemoteDriverData)value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(remoteDriverData, "value");
    PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    String str = remoteDriverData.firstName;
    // A null string is left out unless the encoder asks for defaults; a non-null string is always
    // written.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || (str != null))
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str); 
    str = remoteDriverData.lastName;
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || (str != null))
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str); 
    str = remoteDriverData.cellNumber;
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || (str != null))
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str); 
    str = remoteDriverData.color;
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || (str != null))
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str); 
    // A false flag is left out unless defaults are requested, so on output it looks the same as an
    // absent flag, and reading it back yields false either way.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || remoteDriverData.isPrimary)
      compositeEncoder.encodeBooleanElement(serialDescriptor, 4, remoteDriverData.isPrimary); 
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || remoteDriverData.isActive)
      compositeEncoder.encodeBooleanElement(serialDescriptor, 5, remoteDriverData.isActive); 
    str = remoteDriverData.driverGuid;
    // driver_guid is compared with a fixed string literal rather than with null, and is written
    // only when it differs from it or when defaults are requested.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(str, ""))
      compositeEncoder.encodeStringElement(serialDescriptor, 6, str); 
    str = remoteDriverData.email;
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || str != null)
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, str); 
    str = remoteDriverData.avatarUrl;
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || str != null)
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, str); 
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    str = remoteDriverData.measuringSystem;
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || str != null)
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, str); 
    str = remoteDriverData.locale;
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || str != null)
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, str); 
    compositeEncoder.endStructure(serialDescriptor);
  }
}
