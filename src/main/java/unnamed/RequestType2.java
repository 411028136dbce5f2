/*
 * Six request kinds. getEntries returns one immutable entry list, built from values() when the
 * class loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RequestType2 {
    FILE_UPLOAD, JSON, GZIP, JSON_REFRESH_TKN, JSON_NO_AUTH, PLANE;

    RequestType2() {
    }

    public static EnumEntries<RequestType2> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<RequestType2> ENTRIES = EnumEntriesKt.enumEntries(values());
}
