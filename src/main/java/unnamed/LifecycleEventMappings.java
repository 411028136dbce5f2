/*
 * Lookup table from each ObservationDetector constant's ordinal to a case number 1-5 for switching
 * on that enum; constants not listed keep 0.
 */
package unnamed;


public abstract class LifecycleEventMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mappings = new int[ObservationDetector.values().length];
        // Each entry is guarded on its own, so a constant missing at run time (NoSuchFieldError)
        // leaves only its slot at 0.
        try {
            mappings[ObservationDetector.ON_CONFIGURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mappings[ObservationDetector.ON_CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mappings[ObservationDetector.ON_UPGRADE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mappings[ObservationDetector.ON_DOWNGRADE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mappings[ObservationDetector.ON_OPEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mappings;
    }
}
