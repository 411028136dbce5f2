/*
 * Five kinds of parse failure. The EnumEntries list is built once from values(), so getEntries
 * returns the same object on every call.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParseErrorKind {
    UNEXPECTED_INPUT,
    INCOMPLETE_INPUT,
    UNSUPPORTED_COMMAND,
    MORE_DATA_REQUIRED,
    UNKNOWN_ERROR;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
