/*
 * Lookup table from WorkerState ordinal to a case number from 1 to 5 for a switch over worker
 * states. States not listed stay 0, and a constant missing at runtime is skipped through
 * NoSuchFieldError, so class initialization does not fail.
 */
package unnamed;

public abstract class WorkerStateWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length so that every ordinal has a slot.
        int[] iArr = new int[WorkerState.values().length];
        try {
            iArr[WorkerState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WorkerState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[WorkerState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[WorkerState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
