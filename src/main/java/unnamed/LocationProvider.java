/*
 * Enumerates three location sources, each mapped to a lowercase provider name that getSystemName
 * returns. ENTRIES caches the Kotlin EnumEntries list, built from values() once at class load.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationProvider {
    GPS_PROVIDER("gps"),
    PASSIVE_PROVIDER("passive"),
    NETWORK_PROVIDER("network");

    private final String providerName;

    LocationProvider(String name) {
        this.providerName = name;
    }

    public final String getSystemName() {
        return providerName;
    }

    /* synthetic */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /* synthetic */
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
