package unnamed;

public enum ProviderApi {
    LOCATION_API,
    FUSE_API;

    /**
     * Built once from values(); getEntries returns this same list every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesSupport.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
