package unnamed;

/**
 * TripMode ordinals map to RIDE 1, SIMULATION 2, MANUAL 3. Any other or missing constant leaves 0.
 */
public abstract class TripModeWhenMappings
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TripMode.values().length];
        try {
            mapping[TripMode.RIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripMode.SIMULATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripMode.MANUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
