package unnamed;

/**
 * The permission checks of the app status and the compliance issues: each reported with a flag
 * (PermissionItem), set when the permission is missing. The last five are the checks that
 * SharedHolder2.collectPermissionStates reports.
 */
public enum PermissionType2 {
    BACKGROUND,
    ULTRA,
    BATTERY,
    TRACKING,
    ACTIVITY,
    NOTIFICATIONS,
    WIFI,
    AUTO_RESET_PERMISSIONS,
    USER_ACTIVITY_RECOGNITION,
    LOCATION_ALWAYS,
    PHONE_USE,
    PRECISE_LOCATION,
    NEAR_BY_DEVICES
}
