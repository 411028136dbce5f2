/*
 * Maps each BtEventType ordinal to a switch case number from 1 to 4; any constant not listed stays
 * 0.
 */
package unnamed;

public abstract class TripEventSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BtEventType.values().length];
        // If the runtime enum lacks this constant, the NoSuchFieldError is swallowed and the slot
        // stays 0 instead of class initialization failing.
        try {
            mapping[BtEventType.before_trip.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BtEventType.start_trip.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BtEventType.device_change.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BtEventType.end_trip.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
