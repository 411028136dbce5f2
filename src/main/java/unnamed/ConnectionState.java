/*
 * Four connection and session events, each carrying a string value equal to its constant name.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
    connect("connect"),
    disconnect("disconnect"),
    start("start"),
    end("end");


    /**
     * Built once from values() and returned by getEntries().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    ConnectionState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
