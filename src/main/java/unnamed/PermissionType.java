package unnamed;

/**
 * The constants that PermissionSwitchMap switches on; declaration order fixes ordinal().
 */
public enum PermissionType {
    Full_Location_Permission,
    Only_FG_Location_Permission,
    Only_BG_Location_Permission,
    Phone_Permission,
    Activity_Permission,
    Storage,
    Nearby_Devices_Permission,
    Post_Notification_Permission
}
