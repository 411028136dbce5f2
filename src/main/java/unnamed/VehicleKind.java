/*
 * Three vehicle kinds, each with a fixed int value of 0, 1 or 2 that getValue returns; getEntries
 * returns a list of all constants, built once when the class loads.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum VehicleKind {
    AVATAR(0),
    VEHICLE(1),
    ODOMETER(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    VehicleKind(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getValue() {
        return value;
    }
}
