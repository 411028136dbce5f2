package unnamed;

/**
 * The permission group a request asks for (PermissionTypeMapper maps each PermissionType to one).
 */
public enum LocationRequestType {
    LocationFull,
    LocationFg,
    LocationBg,
    PhoneUse,
    PhysicalActivity,
    Storage,
    BlueTooth,
    Notification;

    public static final CompanionObject Companion = new CompanionObject();

    public static final class CompanionObject {
    }
}
