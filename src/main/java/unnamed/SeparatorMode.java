/*
 * Three separator choices; entries exposes them in declaration order as a Kotlin EnumEntries built
 * once.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SeparatorMode {
    NONE,
    ZERO,
    SPACE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
