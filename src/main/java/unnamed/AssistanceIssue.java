package unnamed;

/**
 * A device or app condition that keeps trips from being recorded well, shown as a home alert.
 * IssueCollector gates some of them by ordinal: 6 (Bluetooth, only with a counted device), 8 (app
 * lock), 11 and 15 (Wi-Fi and Wi-Fi scanning, each by its alert setting) and 14 (auto-start).
 */
public enum AssistanceIssue {
    LOCATION_DISABLED,
    MOBILE_DATA_DISABLED,
    POWER_SAVE_MODE,
    BATTERY_OPTIMIZATION_MODE,
    BACK_GROUND_DATA_RESTRICTION,
    MANDATORY_PERMISSION,
    BT_DISABLED,
    AUTO_RESET_PERMISSION,
    APP_LOCK_DISABLED,
    AIRPLANE_MODE,
    OS_VERSION_NOT_SUPPORTED,
    WIFI_DISABLED,
    NOTIFICATIONS_DISABLED,
    NEW_APP_VERSION,
    AUTOSTART_DISABLED,
    WIFI_SCAN_DISABLED
}
