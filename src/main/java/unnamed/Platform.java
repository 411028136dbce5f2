package unnamed;

public enum Platform {
    ANDROID,
    IOS;

    private static final EnumEntryList $ENTRIES = AppUtils.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
