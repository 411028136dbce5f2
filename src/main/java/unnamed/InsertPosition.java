/*
 * Two insertion positions, BEFORE and AFTER, each carrying an int code (0 and 1) that getValue
 * reads; getEntries returns the cached list of both constants.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InsertPosition {
    BEFORE(0),
    AFTER(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final InsertPositionCompanion Companion = new InsertPositionCompanion();
    private final int value;

    InsertPosition(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
