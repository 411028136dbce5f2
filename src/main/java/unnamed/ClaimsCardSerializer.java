package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class ClaimsCardSerializer implements GeneratedSerializer {
  public static final ClaimsCardSerializer INSTANCE;
  public static final SerialDescriptorImpl descriptor;


   @Override
   public Serializer[] childSerializers() {
      // Order must match element indices 0–2: a boolean for enabled, then strings for phone and
      // url.
      return new Serializer[]{(Serializer)BooleanSerializer.INSTANCE, (Serializer)StringSerializer.INSTANCE, (Serializer)StringSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      CommonUtils3.checkParameterNotNull(decoder, "decoder");
      SerialDescriptorImpl desc = descriptor;
      TypedValueReader reader = decoder.getValueAt(desc);
      // Bit i is set once element i has been read. A field left unread gets its default
      // afterwards.
      int mask = 0;
      boolean enabled = false;
      boolean reading = true;
      String claimsUrl = null;
      String claimsPhone = null;

      while(reading) {
         // Index -1 ends the structure. An index above 2 throws UnknownFieldException.
         int index = reader.getCount(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            enabled = reader.getBoolean(desc, 0);
            mask = mask | 1 << index | 1 << 0;
            break;
         case 1:
            claimsPhone = reader.getString(desc, 1);
            mask = mask | 1 << index | 1 << 1;
            break;
         case 2:
            claimsUrl = reader.getString(desc, 2);
            mask = mask | 1 << index | 1 << 2;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      reader.reset(desc);
      ClaimsCard card = new ClaimsCard(0);
      // For example, input with only claims_url gives mask 4, so enabled becomes false and the
      // phone becomes "".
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
      CommonUtils3.checkParameterNotNull(encoder, "encoder");
      CommonUtils3.checkParameterNotNull(obj, "value");
      SerialDescriptorImpl desc = descriptor;
      Encoder structure = encoder.beginStructure(desc);
      // A value equal to its default (false or "") is skipped unless the encoder asks for
      // defaults. These defaults must stay the same as those in deserialize.
      if (structure.shouldEncodeElementDefault(desc) || obj.enabled) {
         structure.encodeBooleanElement(desc, 0, obj.enabled);
      }
      int index = 1;
      if (structure.shouldEncodeElementDefault(desc) || !CommonUtils3.equalsNullable(obj.claimsPhoneNum, "")) {
         structure.encodeStringElement(desc, index, obj.claimsPhoneNum);
      }

      index = 2;
      if (structure.shouldEncodeElementDefault(desc) || !CommonUtils3.equalsNullable(obj.claimsUrl, "")) {
         structure.encodeStringElement(desc, index, obj.claimsUrl);
      }

      structure.endStructure(desc);
   }

   @Override
   public Serializer[] typeParametersSerializers() {
      return (Serializer[])ObservableBase.emptySerializers;
   }

   static {
      ClaimsCardSerializer instance = new ClaimsCardSerializer();
      INSTANCE = instance;
      // Element names and order fix the wire keys and the indices that serialize and deserialize
      // use.
      SerialDescriptorImpl desc = new SerialDescriptorImpl("com.privilia.data.configuration.models.UiComponents.ClaimsCard", (GeneratedSerializer)instance, 3);
      desc.addElement("enabled", true);
      desc.addElement("claims_phone", true);
      desc.addElement("claims_url", true);
      descriptor = desc;
   }
}
