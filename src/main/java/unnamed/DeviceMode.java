package unnamed;

public enum DeviceMode {
    SIMULATED,
    HARDWARE;

    /**
     * Built once from values() at class initialization, so getEntries always returns this same
     * instance.
     */
    private static final EnumEntries ENTRIES = AppUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
