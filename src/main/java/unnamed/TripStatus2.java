/*
 * Defines two trip states and exposes them as a read-only entries list, built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TripStatus2 {
    UserLogout,
    InTrip,
    ;


    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

}
