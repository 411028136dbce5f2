/*
 * Holds two lookup tables that turn enum ordinals into small case numbers for switch statements,
 * one for ComplianceIssue and one for DeviceRestrictionType. Both are filled once in the static
 * initializer and are read by indexing with a constant's ordinal().
 */
package unnamed;

/**
 * Ordinal lookup tables used by switches over {@link ComplianceIssue} and {@link DeviceRestrictionType}.
 */
public abstract class ComplianceSwitchMappings {
    /**
     * Indexed by ComplianceIssue ordinal. Listed constants map to 1 through 5 and any other
     * constant keeps Java's default 0; for example, MOBILE_DATA_DISABLED's slot holds 3.
     */
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized to the enum's current length, so every ordinal is a valid index. Each assignment
        // has its own try, so a constant missing at run time (NoSuchFieldError) leaves only its
        // own slot at 0 and the rest are still filled.
        int[] issueMapping = new int[ComplianceIssue.values().length];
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
        // Same scheme for DeviceRestrictionType, numbered 1 through 12 in the order listed. For
        // example, POWER_SAVING_MODE maps to 2 and AUTOSTART_MODE maps to 12.
        int[] settingMapping = new int[DeviceRestrictionType.values().length];
        try {
            settingMapping[DeviceRestrictionType.LOCATION_SERVICES_HIGH_ACCURACY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceRestrictionType.POWER_SAVING_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceRestrictionType.WIFI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceRestrictionType.WIFI_SCAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceRestrictionType.BACKGROUND_DATA_USE_RESTRICTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceRestrictionType.BATTERY_OPTIMIZATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceRestrictionType.BLUETOOTH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceRestrictionType.MOBILE_DATA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceRestrictionType.AIRPLANE_MODE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceRestrictionType.NOT_SUPPORTED_OS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceRestrictionType.APP_LOCK_MODE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            settingMapping[DeviceRestrictionType.AUTOSTART_MODE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = settingMapping;
    }
}
