/*
 * Immutable holder of four step-detection settings, compared by value. The five-argument
 * constructor takes a presence mask that decides which supplied values are kept. Fields whose bit
 * is clear, and all fields set by the no-argument constructor, are 0 or false. equals, hashCode
 * and toString all cover the same four fields.
 */
package unnamed;

@ProvidedBy
public final class StepConfig
{
    public static final StepConfigCompanion Companion;
    public final boolean bypassOrientationChange;
    public final int noDrivingSpeedSec;
    public final int stepAggregationWindowSec;
    public final int stepCountThreshold;

    static {
        Companion = new StepConfigCompanion();
    }

    /**
     * Bit 0x1 keeps n2 as stepCountThreshold, 0x2 keeps n3 as noDrivingSpeedSec, 0x4 keeps n4 as
     * stepAggregationWindowSec and 0x8 keeps b as bypassOrientationChange. Example: n 0x5 with n2
     * 10, n3 20 and n4 30 gives 10, 0, 30 and false.
     */
    public StepConfig( final boolean b, final int n, final int n2, final int n3, final int n4 ) {
        if ( (n & 0x1) == 0x0 ) {
            this.stepCountThreshold = 0;
        }
        else {
            this.stepCountThreshold = n2;
        }
        if ( (n & 0x2) == 0x0 ) {
            this.noDrivingSpeedSec = 0;
        }
        else {
            this.noDrivingSpeedSec = n3;
        }
        if ( (n & 0x4) == 0x0 ) {
            this.stepAggregationWindowSec = 0;
        }
        else {
            this.stepAggregationWindowSec = n4;
        }
        if ( (n & 0x8) == 0x0 ) {
            this.bypassOrientationChange = false;
        }
        else {
            this.bypassOrientationChange = b;
        }
    }

    /**
     * Equal to the five-argument form with mask 0, whatever that form's other arguments are.
     */
    public StepConfig() {
        this.stepCountThreshold = 0;
        this.noDrivingSpeedSec = 0;
        this.stepAggregationWindowSec = 0;
        this.bypassOrientationChange = false;
    }

    @Override
    public final boolean equals( final Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( !(o instanceof StepConfig) ) {
            return false;
        }
        final StepConfig other = (StepConfig)o;
        return this.stepCountThreshold == other.stepCountThreshold && this.noDrivingSpeedSec == other.noDrivingSpeedSec && this.stepAggregationWindowSec == other.stepAggregationWindowSec && this.bypassOrientationChange == other.bypassOrientationChange;
    }

    @Override
    public final int hashCode() {
        // Folds the three ints in order through combineIntHash with factor 31, then adds the
        // boolean's hash, so equal configs hash alike.
        return Boolean.hashCode(this.bypassOrientationChange) + StrictJsonUtil.combineIntHash(this.stepAggregationWindowSec, StrictJsonUtil.combineIntHash(this.noDrivingSpeedSec, Integer.hashCode(this.stepCountThreshold) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("StepConfig(stepCountTreshold=");
        sb.append(this.stepCountThreshold);
        sb.append(", noDrivingSpeedSec=");
        sb.append(this.noDrivingSpeedSec);
        sb.append(", stepAggregationWindowSec=");
        sb.append(this.stepAggregationWindowSec);
        sb.append(", bypassOrientationChange=");
        return StringBuilderUtils.appendAndClose(sb, this.bypassOrientationChange, ")");
    }
}
