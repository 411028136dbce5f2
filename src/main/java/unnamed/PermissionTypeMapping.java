/*
 * Builds, once at class load, an array indexed by DeviceProperty ordinal whose entries are switch
 * case labels. Switch code looks up a constant's ordinal here instead of using the ordinal
 * directly, so reordering the enum does not shift the cases.
 */
package unnamed;

/**
 * Gives each DeviceProperty constant a fixed switch label from 1 to 16.
 */
public abstract class PermissionTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array length equals the enum's constant count at runtime, so every ordinal has a
        // slot; a constant not assigned below keeps 0, which matches no case label.
        int[] mapping = new int[DeviceProperty.values().length];
        // Each assignment has its own try so that a constant missing at runtime raises
        // NoSuchFieldError for that entry alone, and the remaining entries still load.
        try {
            mapping[DeviceProperty.Location_Services.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.Permission_Mandatory.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.PSM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.Battery_Optimization.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.Bg_Data_Restriction.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.MobileData.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.Survey.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.Notifications.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.Wifi.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.Wifi_Scanning.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.Bluetooth.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.Airplane.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.UnsupportedOs.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.AutoResetPermission.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.AppLock.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceProperty.Autostart.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
