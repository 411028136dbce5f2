/*
 * kotlinx.serialization serializer for a ClaimsCard with three optional elements: an enabled flag,
 * a phone string and a URL string. Deserialization reads element indexes until the decoder reports
 * the end, records in a bit mask which elements arrived, then gives every absent one false or an
 * empty string. Serialization writes an element only when it differs from that default or when the
 * format asks for defaults to be encoded. The static initializer builds one shared instance and
 * its descriptor, and every method uses them.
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
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class ClaimsCardSerializer implements GeneratedSerializer {
  /**
   * Shared serializer; its descriptor is built together with it in the static block.
   */
  public static final ClaimsCardSerializer INSTANCE;
  public static final PluginGeneratedSerialDescriptor descriptor;


   @Override
   public KSerializer[] childSerializers() {
      // This order must match the descriptor indexes: 0 is the boolean, 1 is the phone string, 2
      // is the URL string.
      return new KSerializer[]{(KSerializer)BooleanSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder reader = decoder.beginStructure(desc);
      int mask = 0;
      boolean enabled = false;
      boolean reading = true;
      String claimsUrl = null;
      String claimsPhone = null;

      // The decoder returns -1 when the structure has no more elements, which ends the loop.
      while(reading) {
         int index = reader.decodeElementIndex(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            enabled = reader.decodeBooleanElement(desc, 0);
            // Here `1 << index` and `1 << 0` are the same bit, so reading only enabled leaves mask
            // at 1.
            mask = mask | 1 << index | 1 << 0;
            break;
         case 1:
            claimsPhone = reader.decodeStringElement(desc, 1);
            mask = mask | 1 << index | 1 << 1;
            break;
         case 2:
            claimsUrl = reader.decodeStringElement(desc, 2);
            mask = mask | 1 << index | 1 << 2;
            break;
         default:
            // Any index outside 0 to 2 aborts decoding.
            throw new UnknownFieldException(index);
         }
      }

      reader.endStructure(desc);
      ClaimsCard card = new ClaimsCard(0);
      // Example: input holding only claims_url gives mask 4, so enabled becomes false, the phone
      // becomes "", and the URL keeps the decoded value.
      if ((mask & 1 << 0) == 0) {
         card.enabled = false;
      } else {
         card.enabled = enabled;
      }

      if ((mask & 1 << 1) == 0) {
         card.claimsPhoneNum = "";
      } else {
         card.claimsPhoneNum = claimsPhone;
      }

      if ((mask & 1 << 2) == 0) {
         card.claimsUrl = "";
      } else {
         card.claimsUrl = claimsUrl;
      }

      return card;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return (SerialDescriptor)descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      ClaimsCard obj = (ClaimsCard) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(obj, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder structure = encoder.beginStructure(desc);
      // An enabled value of false is left out unless the format asks for defaults, which mirrors
      // the fallback used when decoding.
      if (structure.shouldEncodeElementDefault(desc, 0) || obj.enabled) {
         structure.encodeBooleanElement(desc, 0, obj.enabled);
      }
      int index = 1;
      if (structure.shouldEncodeElementDefault(desc, index) || !Intrinsics.areEqual(obj.claimsPhoneNum, "")) {
         structure.encodeStringElement(desc, index, obj.claimsPhoneNum);
      }

      index = 2;
      if (structure.shouldEncodeElementDefault(desc, index) || !Intrinsics.areEqual(obj.claimsUrl, "")) {
         structure.encodeStringElement(desc, index, obj.claimsUrl);
      }

      structure.endStructure(desc);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      // ClaimsCard has no type parameters, so no serializers are needed here.
      return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      ClaimsCardSerializer instance = new ClaimsCardSerializer();
      INSTANCE = instance;
      // Declares three elements, and each addElement call marks its element optional so the
      // decoder may skip it.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.UiComponents.ClaimsCard", (GeneratedSerializer)instance, 3);
      desc.addElement("enabled", true);
      desc.addElement("claims_phone", true);
      // The element names are the wire keys, and their call order fixes indexes 0, 1 and 2.
      desc.addElement("claims_url", true);
      descriptor = desc;
   }
}
