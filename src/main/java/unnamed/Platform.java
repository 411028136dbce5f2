package unnamed;

public enum Platform {
    ANDROID,
    IOS;

    private static final EnumEntriesList $ENTRIES = AppUtils.enumEntries(values());

    public static EnumEntriesList getEntries() {
        return $ENTRIES;
    }
}
