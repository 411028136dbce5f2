package unnamed;

/**
 * The permission checks of the app status and the compliance issues: each reported with a flag
 * (PermissionItem), set when the permission is missing.
 */
public enum PermissionType2 {
    BACKGROUND,
    ULTRA,
    BATTERY,
    TRACKING,
    ACTIVITY,
    NOTIFICATIONS,
    WIFI,
    AUTO_RESET_PERMISSIONS
}
