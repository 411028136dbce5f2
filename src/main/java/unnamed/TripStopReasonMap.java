/*
 * A lookup table that is filled once when the class initializes. It lets switch code branch on a
 * StopReason through this table rather than on the enum's raw ordinal, so the case numbers stay
 * fixed even if the enum's declaration order changes.
 */
package unnamed;

public abstract class TripStopReasonMap {
    /**
     * Indexed by StopReason ordinal; each entry is a case number from 1 to 24 in listing
     * order, for example UNDEF gives 1 and GPS_OFF gives 24.
     */
    public static final int[] $EnumSwitchMapping$0;

    // Constants missing at runtime are skipped.
    static {
        // Sized from the running enum, so every present constant has a slot. Any slot left
        // unassigned reads 0, which matches no case from 1 to 24, and a switch over the table then
        // takes its default branch.
        int[] iArr = new int[StopReason.values().length];
        // Each assignment sits in its own try, so one absent constant costs only its own entry and
        // the rest of the table is still filled.
        try {
            // Pattern for every entry below: read the constant's current ordinal and store its
            // fixed case number there. UNDEF gets 1 wherever it is declared.
            iArr[StopReason.UNDEF.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.NO_SPEED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.TIMEOUT_DEF.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.TIMEOUT_EXT.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.LOW_BATTERY.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.WALKING.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.SIMULATION.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.APP_TERMINATION.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.FREQ_LOC.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.MANUAL.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.TIMEOUT_LONG_TRIP.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.NO_LOCATION.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.BG_DISABLED.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.LOGOUT.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.SDK.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.WATCHDOG_TIMEOUT.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.NO_PERMISSION.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.SUSPENDED.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.AIRPLANE.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.GEOFENCE_IN.ordinal()] = 20;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.TRANSITION.ordinal()] = 21;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.MOTION_ACTIVITY.ordinal()] = 22;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StopReason.SPEED.ordinal()] = 23;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // If GPS_OFF were declared first, slot 0 would hold 24. The case number follows the
            // constant, not its position.
            iArr[StopReason.GPS_OFF.ordinal()] = 24;
        } catch (NoSuchFieldError unused) {
        }
        // The static field is assigned only after all entries are written, so readers see the
        // finished table.
        $EnumSwitchMapping$0 = iArr;
    }
}
