/*
 * Two calibration states, each carrying an int code, 0 or 1, read by getValue; entries keeps the
 * constants in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CalibrationState {
    NotCalibrated(0),
    Calibrated(1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final CalibrationStateCompanion Companion = new CalibrationStateCompanion();
    private final int value;

    CalibrationState(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getValue() {
        return this.value;
    }
}
