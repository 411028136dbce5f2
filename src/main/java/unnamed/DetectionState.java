/*
 * States of a detection, each with a fixed integer code that getI and getVal both return: ON 1,
 * OFF 0, NO_DETECT -1, NOT_APPLICABLE -2.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DetectionState {
    NOT_APPLICABLE(-2),
    NO_DETECT(-1),
    ON(1),
    OFF(0);

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final DetectionStateCompanion Companion = new DetectionStateCompanion();
    private final int val;

    DetectionState(int val) {
        this.val = val;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getI() {
        return val;
    }

    public final int getVal() {
        return val;
    }
}
