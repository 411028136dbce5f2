/*
 * Four routing options (STRAIGHT, API_GOOGLE, API_OSM and NONE), with getEntries returning a
 * cached EnumEntries list in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoutingProvider {
    STRAIGHT,
    API_GOOGLE,
    API_OSM,
    NONE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
