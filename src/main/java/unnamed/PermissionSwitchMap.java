/*
 * Builds a table from each PermissionType ordinal to a case number from 1 to 8, in the order the
 * eight listed constants appear, for switch statements over permission types.
 */
package unnamed;

public abstract class PermissionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to all enum values, so ordinals of unlisted constants keep 0.
        int[] mapping = new int[PermissionType.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves only its
        // own slot at 0.
        try {
            mapping[PermissionType.Full_Location_Permission.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PermissionType.Only_FG_Location_Permission.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PermissionType.Only_BG_Location_Permission.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PermissionType.Phone_Permission.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PermissionType.Activity_Permission.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PermissionType.Storage.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PermissionType.Nearby_Devices_Permission.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PermissionType.Post_Notification_Permission.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        // The table is assigned to the field only after every slot has been filled.
        $EnumSwitchMapping$0 = mapping;
    }
}
