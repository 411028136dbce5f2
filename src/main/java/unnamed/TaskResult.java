/*
 * Outcome of a background task: SUCCESS, RETRY or FAILED, with an immutable entries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TaskResult {
    SUCCESS,
    RETRY,
    FAILED;

    private static final EnumEntries<TaskResult> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TaskResult> getEntries() {
        return entries;
    }
}
