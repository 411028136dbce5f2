package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The kind of a tag's raw crash data transmission, by the code its reply carries: sent at once
 * after the crash ("+EVT:CRD") or read back from the tag's store later ("+EVT:BRD").
 */
public enum EventCode {
    REAL_TIME("CRD"),
    OFFLINE("BRD");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    EventCode(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
