package unnamed;

/**
 * Maps TripMode ordinals to switch case numbers RIDE 1, SIMULATION 2, MANUAL 3; unlisted modes
 * stay 0.
 */
public abstract class ModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[TripMode.values().length];
        try {
            iArr[TripMode.RIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TripMode.SIMULATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TripMode.MANUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
