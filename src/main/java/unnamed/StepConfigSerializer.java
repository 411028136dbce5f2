package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * All four StepConfig fields are optional, and a missing field is recorded by its clear bit in the
 * mask.
 */
public final class StepConfigSerializer implements RP {
    public static final StepConfigSerializer INSTANCE;
    public static final qk0 descriptor;

    static {
        StepConfigSerializer stepConfigSerializer = new StepConfigSerializer();
        INSTANCE = stepConfigSerializer;
        // The order of these names fixes indices 0 to 3 used by decode, encode and b(); reordering
        // shifts every field.
        qk0 serialDescriptorImpl = new qk0("com.privilia.core.configuration.models.StepConfig", stepConfigSerializer, 4);
        serialDescriptorImpl.m("min_step_count", true);
        serialDescriptorImpl.m("no_drv_speed_window_sec", true);
        serialDescriptorImpl.m("aggregation_window_sec", true);
        serialDescriptorImpl.m("bypass_orientation_change", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final YZ[] d() {
        return ObservableBase.EMPTY_SERIALIZERS;
    }

    @Override
    public final YZ[] b() {
        CX intSerializer = CX.a;
        // Must follow the same index order: three ints, then the boolean.
        return new YZ[]{intSerializer, intSerializer, intSerializer, cf.a};
    }

    @Override
    public final Object a(ly decoder) {
        YX.j(decoder, "decoder");
        qk0 serialDescriptor = descriptor;
        TypedValueReader typedValueReader = decoder.A(serialDescriptor);
        // Bit i is set once field i is read; min_step_count and bypass_orientation_change alone
        // give 1|8 = 9.
        int mask0 = 0;
        boolean guard = true;
        boolean bypassOrientationChange = false;
        int minStepCount = 0;
        int noDrivingSpeedSec = 0;
        int aggregationWindowSec = 0;
        while (guard) {
            int index = typedValueReader.getCount(serialDescriptor);
            // -1 ends the object; any index above 3 throws UnknownFieldException instead of being
            // skipped.
            if (index == -1) {
                guard = false;
            } else if (index == 0) {
                minStepCount = typedValueReader.getInt(serialDescriptor, 0);
                mask0 |= 1;
            } else if (index == 1) {
                noDrivingSpeedSec = typedValueReader.getInt(serialDescriptor, 1);
                mask0 |= 2;
            } else if (index == 2) {
                aggregationWindowSec = typedValueReader.getInt(serialDescriptor, 2);
                mask0 |= 4;
            } else if (index == 3) {
                bypassOrientationChange = typedValueReader.getBoolean(serialDescriptor, 3);
                mask0 |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        typedValueReader.reset(serialDescriptor);
        // Argument order differs from field order: boolean and mask come first.
        return new StepConfig(bypassOrientationChange, mask0, minStepCount, noDrivingSpeedSec, aggregationWindowSec);
    }

    @Override
    public final void c(L60 encoder, Object value) {
        StepConfig self = (StepConfig) value;
        YX.j(encoder, "encoder");
        YX.j(self, "value");
        qk0 serialDescriptor = descriptor;
        L60 compositeEncoder = encoder.b(serialDescriptor);
        // Zero ints and false are left out unless Q on the descriptor returns true.
        if (compositeEncoder.Q(serialDescriptor) || self.stepCountThreshold != 0) {
            compositeEncoder.u(serialDescriptor, 0, self.stepCountThreshold);
        }
        if (compositeEncoder.Q(serialDescriptor) || self.noDrivingSpeedSec != 0) {
            compositeEncoder.u(serialDescriptor, 1, self.noDrivingSpeedSec);
        }
        if (compositeEncoder.Q(serialDescriptor) || self.stepAggregationWindowSec != 0) {
            compositeEncoder.u(serialDescriptor, 2, self.stepAggregationWindowSec);
        }
        if (compositeEncoder.Q(serialDescriptor) || self.bypassOrientationChange) {
            compositeEncoder.j(serialDescriptor, 3, self.bypassOrientationChange);
        }
        compositeEncoder.F(serialDescriptor);
    }

    @Override
    public final Tw0 e() {
        return descriptor;
    }
}
