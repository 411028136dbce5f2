package unnamed;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ValidationResult {

    OK(""),
    DISABLED(""),
    NO_INTERNET("no_net"),
    EXISTS("exists"),
    LONG_COMPENSATION("long_comp"),
    MISSING_POINT("missing_point"),
    LONG_DISTANCE("long_dist"),
    SHORT_DISTANCE("short_dist"),
    TIME_OVERLAP("time_overlap"),
    EMPTY("empty");

    // Internal static storage – lists all enum entries for runtime access.
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String code;

    // Constructor – binds each result to its short code.
    private ValidationResult(String code) {
        this.code = code;
    }

    // Returns all enum entries.
    public static EnumEntries getEntries() {
        return entries;
    }

    // Returns the short code.
    public final String getCode() {
        return this.code;
    }
}
