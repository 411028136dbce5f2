/*
 * kotlinx.serialization serializer that reads and writes StepConfig under the serial name
 * StepConfig, as four optional elements: three ints and one boolean. The static block builds
 * INSTANCE and a descriptor whose element order fixes the indexes used everywhere below.
 * deserialize collects values plus a bitmask of the elements seen and passes both to the
 * StepConfig constructor. serialize skips each element whose value is 0 or false unless the format
 * asks for defaults.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class StepConfigSerializer implements GeneratedSerializer {
    public static final StepConfigSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        StepConfigSerializer stepConfigSerializer = new StepConfigSerializer();
        INSTANCE = stepConfigSerializer;
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.StepConfig", stepConfigSerializer, 4);
        // The true flag on each element marks it optional, so input may omit any or all four.
        serialDescriptorImpl.addElement("min_step_count", true);
        serialDescriptorImpl.addElement("no_drv_speed_window_sec", true);
        serialDescriptorImpl.addElement("aggregation_window_sec", true);
        serialDescriptorImpl.addElement("bypass_orientation_change", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // The order must match element indexes 0 to 3: three ints, then the boolean.
        return new KSerializer[]{intSerializer, intSerializer, intSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder typedValueReader = decoder.beginStructure(serialDescriptor);
        // One bit per element: 1 for min_step_count, 2 for no_drv_speed_window_sec, 4 for
        // aggregation_window_sec and 8 for bypass_orientation_change. Input with only the first
        // and last gives 1|8 = 9.
        int mask0 = 0;
        boolean guard = true;
        boolean bypassOrientationChange = false;
        int minStepCount = 0;
        int noDrivingSpeedSec = 0;
        int aggregationWindowSec = 0;
        while (guard) {
            int index = typedValueReader.decodeElementIndex(serialDescriptor);
            // -1 is the end-of-structure marker and ends the loop; element order in the input does
            // not matter.
            if (index == -1) {
                guard = false;
            } else if (index == 0) {
                minStepCount = typedValueReader.decodeIntElement(serialDescriptor, 0);
                mask0 |= 1;
            } else if (index == 1) {
                noDrivingSpeedSec = typedValueReader.decodeIntElement(serialDescriptor, 1);
                mask0 |= 2;
            } else if (index == 2) {
                aggregationWindowSec = typedValueReader.decodeIntElement(serialDescriptor, 2);
                mask0 |= 4;
            } else if (index == 3) {
                bypassOrientationChange = typedValueReader.decodeBooleanElement(serialDescriptor, 3);
                mask0 |= 8;
            } else {
                // An index above 3 is rejected instead of skipped.
                throw new UnknownFieldException(index);
            }
        }
        typedValueReader.endStructure(serialDescriptor);
        // The boolean comes first in this constructor, then the mask, then the three ints in
        // element order. Absent ints reach it as 0 and an absent boolean as false, with the mask
        // telling them apart from explicit values.
        return new StepConfig(bypassOrientationChange, mask0, minStepCount, noDrivingSpeedSec, aggregationWindowSec);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StepConfig self = (StepConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The field stepCountThreshold is written under element 0, min_step_count; with defaults
        // off, 0 is omitted.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || self.stepCountThreshold != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 0, self.stepCountThreshold);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || self.noDrivingSpeedSec != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 1, self.noDrivingSpeedSec);
        }
        // The field stepAggregationWindowSec is written under element 2, aggregation_window_sec.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || self.stepAggregationWindowSec != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 2, self.stepAggregationWindowSec);
        }
        // With defaults off, only a true value is written, so a config of all zeros and false
        // gives an empty object.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || self.bypassOrientationChange) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 3, self.bypassOrientationChange);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
