/*
 * Lists the states of a crash trip, one active and the rest ended, each carrying a fixed integer
 * code from 0 to 8 in declaration order, read through getValue.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CrashTripState {
    CrashTripStateActive(0),
    CrashTripStateEndedUndefined(1),
    CrashTripStateEndedTimeoutDefault(2),
    CrashTripStateEndedTimeoutExtended(3),
    CrashTripStateEndedLowBattery(4),
    CrashTripStateEndedWalking(5),
    CrashTripStateEndedSimulation(6),
    CrashTripStateEndedAppTerminated(7),
    CrashTripStateEndedHostingApp(8);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final CrashTripStateCompanion Companion = new CrashTripStateCompanion();
    private final int value;

    CrashTripState(int i2) {
        this.value = i2;
    }

    /**
     * Default-argument constructor: when bit 0 of the mask is set the code becomes 0 instead of
     * i2.
     */
    CrashTripState(int i2, int i3, DefaultConstructorMarker constructorMarker) {
        this((i3 & 1) != 0 ? 0 : i2);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
