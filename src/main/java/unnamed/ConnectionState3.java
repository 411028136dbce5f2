package unnamed;

public enum ConnectionState3 {
    DISCONNECTED,
    DISCONNECTING,
    CONNECTING,
    CONNECTED;

    /**
     * Built once from values(), so the list keeps declaration order.
     */
    private static final EnumEntriesList entries = AppUtils.enumEntries(values());

    public static EnumEntriesList getEntries() {
        return entries;
    }
}
