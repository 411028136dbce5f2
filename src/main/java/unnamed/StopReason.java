/*
 * Names stop reasons, each tied to an explicit integer code and a short label. getValue returns
 * the code, which is not the ordinal: the codes skip 16, so each constant from NO_PERMISSION
 * onward has a code one above its ordinal. toString maps each constant to its label, and entries
 * exposes the constants in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

public enum StopReason {
    UNDEF(0),
    NO_SPEED(1),
    TIMEOUT_DEF(2),
    TIMEOUT_EXT(3),
    LOW_BATTERY(4),
    WALKING(5),
    SIMULATION(6),
    APP_TERMINATION(7),
    FREQ_LOC(8),
    MANUAL(9),
    SDK(10),
    LOGOUT(11),
    WATCHDOG_TIMEOUT(12),
    TIMEOUT_LONG_TRIP(13),
    NO_LOCATION(14),
    BG_DISABLED(15),
    NO_PERMISSION(17),
    SUSPENDED(18),
    AIRPLANE(19),
    GEOFENCE_IN(20),
    TRANSITION(21),
    MOTION_ACTIVITY(22),
    SPEED(23),
    GPS_OFF(24);

    /**
     * Built once from values(), so entries keeps declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    /**
     * Codes are assigned here and never change afterwards.
     */
    StopReason(int i) {
        this.value = i;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public String toString() {
        String str;
        // Labels are not derived from the names and are not all snake case: TIMEOUT_LONG_TRIP and
        // GPS_OFF map to labels with spaces, and MOTION_ACTIVITY maps to auto.
        switch (this) {
            case UNDEF:
                str = "undef";
                break;
            case NO_SPEED:
                str = "no_spd";
                break;
            case TIMEOUT_DEF:
                str = "timeout_def";
                break;
            case TIMEOUT_EXT:
                str = "timeout_ext";
                break;
            case LOW_BATTERY:
                str = "low_bat";
                break;
            case WALKING:
                str = "walk";
                break;
            case SIMULATION:
                str = "simulation";
                break;
            case APP_TERMINATION:
                str = "app_term";
                break;
            case FREQ_LOC:
                str = "fl";
                break;
            case MANUAL:
                str = "man";
                break;
            case SDK:
                str = "sdk";
                break;
            case LOGOUT:
                str = "logout";
                break;
            case WATCHDOG_TIMEOUT:
                str = "timeout_watchdog";
                break;
            case TIMEOUT_LONG_TRIP:
                str = "timeout long trip";
                break;
            case NO_LOCATION:
                str = "no_loc";
                break;
            case BG_DISABLED:
                str = "bg_disabled";
                break;
            case NO_PERMISSION:
                str = "perm";
                break;
            case SUSPENDED:
                str = "susp";
                break;
            case AIRPLANE:
                str = "airplane_mode";
                break;
            case GEOFENCE_IN:
                str = "geo_in";
                break;
            case TRANSITION:
                str = "transition";
                break;
            case MOTION_ACTIVITY:
                str = "auto";
                break;
            case SPEED:
                str = "spd";
                break;
            case GPS_OFF:
                str = "location disabled";
                break;
            // Every declared constant has its own case above, so none of them reaches this branch.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return str;
    }
}
