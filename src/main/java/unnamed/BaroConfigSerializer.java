package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

public final class BaroConfigSerializer implements GeneratedSerializer { 
   public static final BaroConfigSerializer INSTANCE = new BaroConfigSerializer();
   public static final SerialDescriptorImpl descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptorImpl serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      int i = 1;
      int i2 = 0;
      boolean booleanValue = false;
      int intValue = 0;
      int intValue2 = 0;
      while (i != 0) {
         int index = compositeDecoder.decodeElementIndex(serialDescriptor);
         // An index of -1 means the input has no more elements and ends the loop.
         if (index != -1) {
            if (index == 0) {
               booleanValue = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
               // Each bit of i2 records one field seen: 1 enabled, 2 sampling_freq_msec, 4
               // save_freq_sec. Input holding only the two ints leaves i2 at 6.
               i2 |= 1;
            } else if (index == 1) {
               intValue = compositeDecoder.decodeIntElement(serialDescriptor, 1);
               i2 |= 2;
            } else {
               if (index != 2) {
                  // Only indices 0 to 2 exist in the descriptor; anything else aborts decoding.
                  throw new UnknownFieldException(index);
               }
               intValue2 = compositeDecoder.decodeIntElement(serialDescriptor, 2);
               i2 |= 4;
            }
         } else {
            i = 0;
         }
      }
      compositeDecoder.endStructure(serialDescriptor);
      BaroConfig baroConfig = new BaroConfig(0);
      // Fields missing from the input fall back to their defaults.
      if ((i2 & 1) == 0) baroConfig.enabled = false; 
      else baroConfig.enabled = booleanValue;
      // These defaults, 20 and 60, must match the values serialize treats as default, or an
      // omitted field would change on a round trip.
      if ((i2 & 2) == 0) baroConfig.samplingFreqMsec = 20; 
      else baroConfig.samplingFreqMsec = intValue;
      if ((i2 & 4) == 0) baroConfig.saveFreqSec = 60; 
      else baroConfig.saveFreqSec = intValue2;
      return baroConfig;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(StructureEncoder encoder, Object obj) {
      BaroConfig baroConfig = (BaroConfig) obj;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(baroConfig, "value");
      SerialDescriptorImpl serialDescriptor = descriptor;
      StructureEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
      // A field is written only when the format asks for defaults or the value differs from its
      // default, so false, 20 and 60 are normally left out.
      if (structureEncoder.shouldEncodeElementDefault(serialDescriptor) || baroConfig.enabled) {
         structureEncoder.encodeBooleanElement(serialDescriptor, 0, baroConfig.enabled);
      }
      if (structureEncoder.shouldEncodeElementDefault(serialDescriptor) || baroConfig.samplingFreqMsec != 20) {
         structureEncoder.encodeIntElement(serialDescriptor, 1, baroConfig.samplingFreqMsec);
      }
      if (structureEncoder.shouldEncodeElementDefault(serialDescriptor) || baroConfig.saveFreqSec != 60) {
         structureEncoder.encodeIntElement(serialDescriptor, 2, baroConfig.saveFreqSec);
      }
      structureEncoder.endStructure(serialDescriptor);
   }

   @Override
   public final Serializer[] childSerializers() {
      return new Serializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
   }

   @Override
   public final Serializer[] typeParametersSerializers() {
      return ObservableBase.emptySerializers;
   }

   static {
      SerialDescriptorImpl serialDescriptorImpl2 =
              new SerialDescriptorImpl("com.privilia.core" + ".configuration.models.Sensors.BaroConfig", INSTANCE, 3);
      // Element order sets the indices 0, 1 and 2 used above. True marks each element optional, so
      // it may be absent from input.
      serialDescriptorImpl2.addElement("enabled", true);
      serialDescriptorImpl2.addElement("sampling_freq_msec", true);
      serialDescriptorImpl2.addElement(
              "save_freq_sec", true);
      descriptor = serialDescriptorImpl2;
   }
}
