/*
 * Lists two API choices, LOCATION_API and FUSE_API. getEntries returns a list built once from
 * values() when the class loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProviderApi {
    LOCATION_API,
    FUSE_API;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
