/*
 * Two device modes, simulated and hardware; getEntries returns the Kotlin EnumEntries list that is
 * built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceMode {
    SIMULATED,
    HARDWARE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
