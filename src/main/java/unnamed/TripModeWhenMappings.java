package unnamed;

/**
 * DriveMode ordinals map to RIDE 1, SIMULATION 2, MANUAL 3. Any other or missing constant leaves 0.
 */
public abstract class TripModeWhenMappings
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DriveMode.values().length];
        try {
            mapping[DriveMode.RIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DriveMode.SIMULATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DriveMode.MANUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
