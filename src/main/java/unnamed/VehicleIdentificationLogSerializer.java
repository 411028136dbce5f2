/*
 * kotlinx.serialization serializer for a vehicle identification log of three elements: a vehicle
 * id string, a detection reason and a list of associated vehicles. One shared instance and one
 * descriptor are built when the class loads. deserialize and serialize walk the descriptor's
 * element indexes and take the reason and list serializers from the log class's childSerializers
 * table.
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

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class VehicleIdentificationLogSerializer implements GeneratedSerializer {

   public static final VehicleIdentificationLogSerializer instance = new VehicleIdentificationLogSerializer();

   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.targatelematics.shared.features.vehicle_identification.VehicleIdentificationLog", instance, 3);
      serialDescriptor.addElement("identified_vehicle_id", false);
      serialDescriptor.addElement("detection_reason", false);
      // Only the list is optional; the id and the reason are required elements.
      serialDescriptor.addElement("associated_vehicles", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = VehicleIdentificationLog.childSerializers;
      // Element 0 always uses the plain string serializer; elements 1 and 2 come from the log
      // class.
      return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer)serializers[1], (KSerializer)serializers[2]};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      KSerializer[] serializers = VehicleIdentificationLog.childSerializers;
      String vehicleId = null;
      boolean reading = true;
      int presentMask = 0;
      DetectionReason reason = null;
      List vehicles = null;

      while(reading) {
         // Indexes arrive in whatever order the input has them; -1 ends the loop, and any index
         // past 2 throws UnknownFieldException.
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  // The earlier value is passed back in, so a repeated key is decoded with the
                  // previous result as its starting point.
                  vehicles = (List)composite.decodeSerializableElement(desc, 2, serializers[2], vehicles);
                  presentMask |= 4;
               } else {
                  reason = (DetectionReason)composite.decodeSerializableElement(desc, 1, serializers[1], reason);
                  presentMask |= 2;
               }
            } else {
               vehicleId = composite.decodeStringElement(desc, 0);
               // Bits 1, 2 and 4 mark which elements were read, e.g. input with only
               // identified_vehicle_id and detection_reason gives 3; the constructor receives this
               // mask, with absent elements left null.
               presentMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(desc);
      return new VehicleIdentificationLog(presentMask, vehicleId, reason, vehicles);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      VehicleIdentificationLog log = (VehicleIdentificationLog)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(log, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      composite.encodeStringElement(desc, 0, log.detectedVehicleId);
      KSerializer[] serializers = VehicleIdentificationLog.childSerializers;
      composite.encodeSerializableElement(desc, 1, serializers[1], log.detectionReason);
      // The list is written when the format asks for defaults or when it differs from an empty
      // list, so an empty list is left out.
      if (composite.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(log.vehicles, new ArrayList())) {
         composite.encodeSerializableElement(desc, 2, serializers[2], log.vehicles);
      }

      composite.endStructure(desc);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // The log type takes no type parameters, so there are none to supply.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
