/*
 * Four scan priority constants; getEntries returns a list built once from values(), in declaration
 * order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScanPriority {
    LOW_LATENCY,
    LOW_POWER,
    BALANCED,
    OPPORTUNISTIC;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
