package unnamed;

/**
 * Maps DriveMode ordinals to switch case numbers RIDE 1, SIMULATION 2, MANUAL 3; unlisted modes
 * stay 0.
 */
public abstract class ModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[DriveMode.values().length];
        try {
            iArr[DriveMode.RIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DriveMode.SIMULATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DriveMode.MANUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
