package unnamed;

public enum TripStatus2 {
    UserLogout,
    InTrip,
    ;


    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries entries = AppUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

}
