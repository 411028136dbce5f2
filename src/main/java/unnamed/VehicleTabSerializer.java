/*
 * kotlinx serializer for VehicleVisibility, which has one optional boolean field, "visible", that
 * defaults to true. Decoding reads the field if it is present and throws on any other index.
 * Encoding writes the field only when the format asks for defaults or the value is false.
 */
package unnamed;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

public final class VehicleTabSerializer implements GeneratedSerializer {
   public static final VehicleTabSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      boolean decoding = true;
      // Tracks whether the field appeared, so that a missing field can get the default instead of
      // false.
      boolean visibleSeen = false;
      boolean visible = false;

      while(decoding) {
         int index = composite.decodeElementIndex(desc);
         // -1 is DECODE_DONE and ends the loop; index 0 is "visible", and any other index is
         // unknown and throws.
         if(index != -1) {
            if(index != 0) {
               throw new UnknownFieldException(index);
            }

            visible = composite.decodeBooleanElement(desc, 0);
            visibleSeen = true;
            continue;
         }

         decoding = false;
      }

      composite.endStructure(desc);
      // Input without the field gives visible true; input with an explicit false gives false.
      VehicleVisibility value = new VehicleVisibility(0);
      if(!visibleSeen) {
         value.visible = true;
      } else {
         value.visible = visible;
      }

      return value;
   }

   static {
      VehicleTabSerializer serializer = new VehicleTabSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.Tabs.Vehicle", serializer, 1);
      // The true flag marks the element optional, so decoding succeeds when the field is absent.
      desc.addElement("visible", true);
      descriptor = desc;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // VehicleVisibility has no type parameters, so there are no serializers to supply.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      VehicleVisibility visibility = (VehicleVisibility) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(visibility, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      boolean encodeDefaults = composite.shouldEncodeElementDefault(desc, 0);
      boolean visible = visibility.visible;
      // A true value is skipped unless defaults are requested, because true is what decoding
      // assumes when the field is missing. A false value is always written.
      if(encodeDefaults || !visible) {
         composite.encodeBooleanElement(desc, 0, visible);
      }

      composite.endStructure(desc);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
