/*
 * Maps DriveMode ordinals to switch case numbers: MANUAL to 1 and SIMULATION to 2. Other modes,
 * and any constant missing at runtime, keep 0.
 */
package unnamed;

public abstract class ModeSwitchMap2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DriveMode.values().length];
        try {
            mapping[DriveMode.MANUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DriveMode.SIMULATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
