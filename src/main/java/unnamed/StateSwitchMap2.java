/*
 * Maps AvailabilityState ordinals to case numbers: ENABLED 1, DISABLED 2, SUSPENDED 3,
 * NOT_APPLICABLE 4, and 0 for anything else. Each store is guarded, so a constant missing at run
 * time is skipped.
 */
package unnamed;

public abstract class StateSwitchMap2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AvailabilityState.values().length];
        try {
            iArr[AvailabilityState.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AvailabilityState.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AvailabilityState.SUSPENDED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[AvailabilityState.NOT_APPLICABLE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        // Assigned to the field only after every slot is filled.
        $EnumSwitchMapping$0 = iArr;
    }
}
