package unnamed;

/**
 * The three outcomes of a suspending call; the entries list is built once from values().
 */
public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntriesList $ENTRIES = EnumEntryHelper.entriesOf(values());

    public static EnumEntriesList getEntries() {
        return $ENTRIES;
    }
}
