package unnamed;

/**
 * A driver of the enrollment as the API sends it: names, cell number, colour, whether primary and
 * active, guid, e-mail, avatar, measuring system and locale. Absent values are null, false, or ""
 * for the guid.
 */
public final class RemoteDriverData {
    public final String firstName;
    public final String lastName;
    public final String cellNumber;
    public final String color;
    public final boolean isPrimary;
    public final boolean isActive;
    public final String driverGuid;
    public final String email;
    public final String avatarUrl;
    public final String measuringSystem;
    public final String locale;

    /** Deserialization constructor: bit n of mask is set when element n was in the input. */
    public RemoteDriverData(int mask, String firstName, String lastName, String cellNumber, String color, boolean isPrimary,
                            boolean isActive, String driverGuid, String email, String avatarUrl, String measuringSystem,
                            String locale) {
        this.firstName = (mask & 1) == 0 ? null : firstName;
        this.lastName = (mask & 2) == 0 ? null : lastName;
        this.cellNumber = (mask & 4) == 0 ? null : cellNumber;
        this.color = (mask & 8) == 0 ? null : color;
        this.isPrimary = (mask & 16) != 0 && isPrimary;
        this.isActive = (mask & 32) != 0 && isActive;
        this.driverGuid = (mask & 64) == 0 ? "" : driverGuid;
        this.email = (mask & 128) == 0 ? null : email;
        this.avatarUrl = (mask & 256) == 0 ? null : avatarUrl;
        this.measuringSystem = (mask & 512) == 0 ? null : measuringSystem;
        this.locale = (mask & 1024) == 0 ? null : locale;
    }
}
