/*
 * Maps each of eight PermissionType values to the LocationRequestType group used when asking for
 * that permission, one to one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class PermissionTypeMapper {
    public static LocationRequestType toPermissionGroup(PermissionType permissionType) {
        // A null source fails here, reported under the name src, before the switch runs.
        Intrinsics.checkNotNullParameter(permissionType, "src");
        switch (permissionType) {
            case Full_Location_Permission:
                return LocationRequestType.LocationFull;
            case Only_FG_Location_Permission:
                return LocationRequestType.LocationFg;
            case Only_BG_Location_Permission:
                return LocationRequestType.LocationBg;
            case Phone_Permission:
                return LocationRequestType.PhoneUse;
            case Activity_Permission:
                return LocationRequestType.PhysicalActivity;
            case Storage:
                return LocationRequestType.Storage;
            // The nearby devices permission maps to the BlueTooth group.
            case Nearby_Devices_Permission:
                return LocationRequestType.BlueTooth;
            case Post_Notification_Permission:
                return LocationRequestType.Notification;
            // A PermissionType not listed above throws NoWhenBranchMatchedException instead of
            // returning null, so a new enum constant needs a case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
