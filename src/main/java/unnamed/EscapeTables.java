package unnamed;

import kotlinx.serialization.json.internal.StringOpsKt;

/**
 * The JSON string writer's escape tables (ConnectionNotifier's quoted-string writer): kotlinx-serialization's own, by
 * character code below 128. escapeCodes is 0 for a character written as is, 1 where escapeStrings holds its
 * replacement, else the character written after a backslash.
 */
public final class EscapeTables {
    public static final byte[] escapeCodes = StringOpsKt.getESCAPE_MARKERS();
    public static final String[] escapeStrings = StringOpsKt.getESCAPE_STRINGS();

    private EscapeTables() {
    }
}
