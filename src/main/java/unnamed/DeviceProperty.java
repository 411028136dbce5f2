package unnamed;

/**
 * The device settings and permissions that ServiceHolder2 checks (its PropertyEntry list; Nothing when none is
 * pending). Each compliance rule (TypeMatcher) is typed by the one it raises; PermissionTypeMapping numbers them for
 * switches.
 */
public enum DeviceProperty {
    Location_Services,
    Permission_Mandatory,
    PSM,
    Battery_Optimization,
    Bg_Data_Restriction,
    MobileData,
    Survey,
    Notifications,
    Wifi,
    Wifi_Scanning,
    Bluetooth,
    Airplane,
    UnsupportedOs,
    AutoResetPermission,
    AppLock,
    Autostart,
    Nothing
}
