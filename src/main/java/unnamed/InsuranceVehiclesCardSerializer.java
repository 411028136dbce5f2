/*
 * Converts an InsuranceVehiclesCard to and from a kotlinx.serialization structure that has one
 * boolean element, "enabled". The static block builds the singleton instance and a shared
 * descriptor once. Both deserialize and serialize work against that descriptor and use only
 * element index 0, and childSerializers reports the boolean serializer for that slot.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class InsuranceVehiclesCardSerializer implements GeneratedSerializer {

   public static final InsuranceVehiclesCardSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;


   static {
      InsuranceVehiclesCardSerializer serializer = new InsuranceVehiclesCardSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.UiComponents.InsuranceVehiclesCard", serializer, 1);
      // Passing true marks the element optional, so input without "enabled" still decodes instead
      // of failing as a missing field.
      serialDescriptor.addElement("enabled", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder reader = decoder.beginStructure(desc);
      boolean running = true;
      boolean enabled = false;
      boolean enabledPresent = false;

      while(running) {
         // The loop ends when the decoder returns -1, meaning no elements remain. Index 0 is the
         // only known element, and any other index throws UnknownFieldException.
         int index = reader.decodeElementIndex(desc);
         if(index != -1) {
            if(index == 0) {
               enabled = reader.decodeBooleanElement(desc, 0);
               enabledPresent = true;
            } else {
               throw new UnknownFieldException(index);
            }
         } else {
            running = false;
         }
      }

      reader.endStructure(desc);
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
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{BooleanSerializer.INSTANCE};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      InsuranceVehiclesCard card = (InsuranceVehiclesCard)value;
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // The element is written when the format asks for defaults or when enabled is true. With
      // defaults off, a false value is left out, and deserialize reads its absence back as false,
      // so the round trip keeps the value.
      if(output.shouldEncodeElementDefault(desc, 0) || card.enabled) {
         output.encodeBooleanElement(desc, 0, card.enabled);
      }

      output.endStructure(desc);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // The card type has no type parameters, so the shared empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
