package unnamed;

public enum SeparatorMode {
    NONE,
    ZERO,
    SPACE;

    /**
     * Built once from values(), so getEntries returns the same list in declaration order.
     */
    private static final EnumEntriesList entries = AppUtils.enumEntries(values());

    public static EnumEntriesList getEntries() {
        return entries;
    }
}
