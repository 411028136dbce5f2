package unnamed;

public enum VehicleKind {
    /**
     * Each value equals its constant's ordinal: AVATAR 0, VEHICLE 1, ODOMETER 2.
     */
    AVATAR(0),
    VEHICLE(1),
    ODOMETER(2);

    /**
     * Built once from values() when the class loads.
     */
    private static final EnumEntriesList entries = AppUtils.enumEntries(values());
    private final int value;

    VehicleKind(int value) {
        this.value = value;
    }

    public static EnumEntriesList getEntries() {
        return entries;
    }

    public final int getValue() {
        return value;
    }
}
