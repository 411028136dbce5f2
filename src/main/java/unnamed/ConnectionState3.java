package unnamed;

public enum ConnectionState3 {
    DISCONNECTED,
    DISCONNECTING,
    CONNECTING,
    CONNECTED;

    /**
     * Built once from values(), so the list keeps declaration order.
     */
    private static final EnumEntryList entries = EnumEntriesHelper.enumEntries(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
