package unnamed;

/**
 * The device settings and permissions that ServiceHolder2 checks (its PropertyEntry list; Nothing when none is
 * pending). Each compliance rule (TypeMatcher) is typed by the one it raises; PermissionTypeMapping numbers them for
 * switches. It is also the kind of the main screen's PromptEvent: MainActivityPromptHandler shows the prompt of a
 * property by its ordinal, so the constants stand in the order of its cases (Nothing, the last, falls to its default).
 */
public enum DeviceProperty {
    Permission_Mandatory,
    PSM,
    Location_Services,
    MobileData,
    Bg_Data_Restriction,
    Notifications,
    Autostart,
    Wifi_Scanning,
    Wifi,
    Survey,
    Bluetooth,
    Airplane,
    UnsupportedOs,
    AutoResetPermission,
    AppLock,
    Battery_Optimization,
    Nothing
}
