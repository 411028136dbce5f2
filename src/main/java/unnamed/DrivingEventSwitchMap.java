/*
 * Precomputes a table from DrivingEventType ordinals to fixed case numbers 1 through 7, so a
 * switch can branch on them. Each assignment has its own try block. A constant missing at runtime
 * then raises NoSuchFieldError only for that entry and leaves its slot at 0. For example,
 * braking's ordinal maps to 2.
 */
package unnamed;

public abstract class DrivingEventSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so every ordinal is in range. Slots that are never set
        // stay 0, which no case label matches.
        int[] mapping = new int[DrivingEventType.values().length];
        try {
            mapping[DrivingEventType.acceleration.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DrivingEventType.braking.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DrivingEventType.cornering.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DrivingEventType.speeding.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DrivingEventType.distracted.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DrivingEventType.lowspeed.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DrivingEventType.gas.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
