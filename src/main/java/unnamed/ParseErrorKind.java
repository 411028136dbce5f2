package unnamed;

public enum ParseErrorKind {
    UNEXPECTED_INPUT,
    INCOMPLETE_INPUT,
    UNSUPPORTED_COMMAND,
    MORE_DATA_REQUIRED,
    UNKNOWN_ERROR;

    /**
     * The entries list is built once from values() when the enum loads, and getEntries returns
     * that same list.
     */
    private static final GF entries = AppUtils.enumEntries(values());

    public static GF getEntries() {
        return entries;
    }
}
