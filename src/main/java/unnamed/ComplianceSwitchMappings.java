package unnamed;

/**
 * Ordinal lookup tables used by switches over {@link ComplianceIssue} and {@link DeviceSetting}.
 */
public abstract class ComplianceSwitchMappings {
    /**
     * Indexed by ordinal. Each entry holds the case number for that constant, and 0 for a constant
     * with no case.
     */
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized from values(), so every ordinal at run time is a valid index even if constants
        // were added.
        int[] issueMapping = new int[ComplianceIssue.values().length];
        // NoSuchFieldError is caught so that a constant missing from the enum at run time leaves
        // its slot at 0 and does not fail class initialisation.
        try {
            issueMapping[ComplianceIssue.OS_VERSION_NOT_SUPPORTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            issueMapping[ComplianceIssue.AIRPLANE_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            issueMapping[ComplianceIssue.MOBILE_DATA_DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            issueMapping[ComplianceIssue.APP_LOCK_DISABLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            issueMapping[ComplianceIssue.AUTOSTART_DISABLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = issueMapping;
        int[] settingMapping = new int[DeviceSetting.values().length];
        try {
            settingMapping[DeviceSetting.LOCATION_SERVICES_HIGH_ACCURACY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceSetting.POWER_SAVING_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceSetting.WIFI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceSetting.WIFI_SCAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceSetting.BACKGROUND_DATA_USE_RESTRICTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceSetting.BATTERY_OPTIMIZATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceSetting.BLUETOOTH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceSetting.MOBILE_DATA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceSetting.AIRPLANE_MODE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceSetting.NOT_SUPPORTED_OS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceSetting.APP_LOCK_MODE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceSetting.AUTOSTART_MODE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = settingMapping;
    }
}
