/*
 * Four connection states ordered from disconnected to connected, with an EnumEntries list built
 * once from values().
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ConnectionState3 {
    DISCONNECTED,
    DISCONNECTING,
    CONNECTING,
    CONNECTED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
