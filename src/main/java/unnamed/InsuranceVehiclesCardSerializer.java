package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class InsuranceVehiclesCardSerializer implements GeneratedSerializer {

   public static final InsuranceVehiclesCardSerializer INSTANCE;
   public static final SerialDescriptorImpl descriptor;


   static {
      InsuranceVehiclesCardSerializer serializer = new InsuranceVehiclesCardSerializer();
      INSTANCE = serializer;
      // The single element "enabled" is declared optional, so input may leave it out.
      SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl("com.privilia.data.configuration.models.UiComponents.InsuranceVehiclesCard", serializer, 1);
      serialDescriptor.addElement("enabled", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptorImpl desc = descriptor;
      TypedValueReader reader = decoder.getValueAt(desc);
      boolean running = true;
      boolean enabled = false;
      boolean enabledPresent = false;

      while(running) {
         // The value -1 means no elements remain; any index other than 0 is rejected with
         // UnknownFieldException.
         int index = reader.getCount(desc);
         if(index != -1) {
            if(index == 0) {
               enabled = reader.getBoolean(desc, 0);
               enabledPresent = true;
            } else {
               throw new UnknownFieldException(index);
            }
         } else {
            running = false;
         }
      }

      reader.reset(desc);
      InsuranceVehiclesCard card = new InsuranceVehiclesCard(0);
      // a missing "enabled" element falls back to false
      if(!enabledPresent) {
         card.enabled = false;
      } else {
         card.enabled = enabled;
      }

      return card;
   }

   @Override
   public final Serializer[] childSerializers() {
      return new Serializer[]{BooleanSerializer.INSTANCE};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      InsuranceVehiclesCard card = (InsuranceVehiclesCard)value;
      SerialDescriptorImpl desc = descriptor;
      Encoder output = encoder.beginStructure(desc);
      // A false value is written only when the encoder asks for defaults, because reading treats
      // an absent element as false.
      if(output.shouldEncodeDefaults(desc) || card.enabled) {
         output.encodeBooleanElement(desc, 0, card.enabled);
      }

      output.endStructure(desc);
   }

   @Override
   public final Serializer[] typeParametersSerializers() {
      return ObservableBase.emptySerializers;
   }
}
