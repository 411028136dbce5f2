/*
 * Converts a BaroConfig to and from a structured format through kotlinx.serialization, using one
 * static descriptor with three optional elements: enabled, sampling_freq_msec and save_freq_sec at
 * indexes 0, 1 and 2. Decoding reads whatever elements the input holds and records which ones
 * arrived in a bitmask. It then fills the rest with false, 20 and 60. Encoding writes a field only
 * when it differs from that same default or the format asks for defaults, so the defaults, indexes
 * and childSerializers must stay in step with the descriptor.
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
import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class BaroConfigSerializer implements GeneratedSerializer { 
   /**
    * Declared before the static block, so INSTANCE already exists when the block passes it to the
    * descriptor constructor.
    */
   public static final BaroConfigSerializer INSTANCE = new BaroConfigSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      // i keeps the loop running until the decoder reports the end. i2 collects one bit per
      // element read: 1 for enabled, 2 for sampling, 4 for save.
      int i = 1;
      int i2 = 0;
      boolean booleanValue = false;
      int intValue = 0;
      int intValue2 = 0;
      while (i != 0) {
         int index = compositeDecoder.decodeElementIndex(serialDescriptor);
         // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain.
         if (index != -1) {
            if (index == 0) {
               booleanValue = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
               i2 |= 1;
            } else if (index == 1) {
               intValue = compositeDecoder.decodeIntElement(serialDescriptor, 1);
               i2 |= 2;
            } else {
               // An index above 2 cannot map to any of the three elements, so the whole decode
               // fails instead of skipping it.
               if (index != 2) {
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
      // Example: input holding only sampling_freq_msec 50 leaves i2 at 2, giving enabled false,
      // samplingFreqMsec 50 and saveFreqSec 60. An element that appears twice keeps its last
      // value.
      BaroConfig baroConfig = new BaroConfig(0);
      // Fields missing from the input fall back to their defaults.
      if ((i2 & 1) == 0) baroConfig.enabled = false; 
      else baroConfig.enabled = booleanValue;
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
   public final void serialize(Encoder encoder, Object obj) {
      BaroConfig baroConfig = (BaroConfig) obj;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(baroConfig, "value");
      PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
      // With a format that omits defaults, a config of false, 20, 60 encodes as an empty
      // structure, and decoding that restores the same three values.
      if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || baroConfig.enabled) {
         structureEncoder.encodeBooleanElement(serialDescriptor, 0, baroConfig.enabled);
      }
      if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || baroConfig.samplingFreqMsec != 20) {
         structureEncoder.encodeIntElement(serialDescriptor, 1, baroConfig.samplingFreqMsec);
      }
      if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || baroConfig.saveFreqSec != 60) {
         structureEncoder.encodeIntElement(serialDescriptor, 2, baroConfig.saveFreqSec);
      }
      structureEncoder.endStructure(serialDescriptor);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Order matches the descriptor indexes: Boolean for 0, Int for 1 and 2.
      return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      // The 3 is the element count, and the addElement calls below must stay in index order.
      PluginGeneratedSerialDescriptor serialDescriptorImpl2 =
              new PluginGeneratedSerialDescriptor("com.privilia.core" + ".configuration.models.Sensors.BaroConfig", INSTANCE, 3);
      // Passing true marks each element optional, which is what lets deserialize accept input that
      // lacks it.
      serialDescriptorImpl2.addElement("enabled", true);
      serialDescriptorImpl2.addElement("sampling_freq_msec", true);
      serialDescriptorImpl2.addElement(
              "save_freq_sec", true);
      descriptor = serialDescriptorImpl2;
   }
}
