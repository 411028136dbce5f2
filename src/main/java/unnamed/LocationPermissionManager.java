/*
 * Supplies the permission entries that a PermissionStateHolder works through, in three variants.
 * Variant 0 asks for a single full-location permission, variant 1 splits location into foreground
 * and background, and any other value, including the 2 set by the boolean constructor, also adds
 * nearby devices. Each list takes its priorities from PriorityKind ordinals and is then sorted. In
 * variants 1 and 2 the full-location type is answered by the foreground and background entries
 * together.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class LocationPermissionManager extends PermissionStateHolder {
    /**
     * getPermissionList treats any value other than 0 and 1 like 2, but the other two overrides
     * give special handling only to 1 and 2.
     */
    public final int variant;

    public LocationPermissionManager(Activity context, int i) {
        super(context);
        // Checked only after super(context) has already received the context, since Java requires
        // the super call first.
        Intrinsics.checkNotNullParameter(context, "context");
        this.variant = i;
    }

    @Override
    public List getPermissionList() {
        switch (this.variant) {
            case 0:
                // Priorities are ordinals, so reordering PriorityKind changes them;
                // SortComparator(24) sets the final order.
                return CollectionsKt.sortedWith(ListUtils.fromArray(new PermissionEntity[]{new PermissionEntity(PermissionType.Full_Location_Permission, PriorityKind.LocationFgPriority.ordinal()), new PermissionEntity(PermissionType.Phone_Permission, PriorityKind.PhonePriority.ordinal()), new PermissionEntity(PermissionType.Activity_Permission, PriorityKind.ActivityPriority.ordinal())}), new SortComparator(24));
            case 1:
                // Foreground and background location are separate entries here, each with its own
                // priority.
                return CollectionsKt.sortedWith(ListUtils.fromArray(new PermissionEntity[]{new PermissionEntity(PermissionType.Only_FG_Location_Permission, PriorityKind.LocationFgPriority.ordinal()), new PermissionEntity(PermissionType.Only_BG_Location_Permission, PriorityKind.LocationBgPriority.ordinal()), new PermissionEntity(PermissionType.Phone_Permission, PriorityKind.PhonePriority.ordinal()), new PermissionEntity(PermissionType.Activity_Permission, PriorityKind.ActivityPriority.ordinal())}), new SortComparator(25));
            default:
                // The same four entries as variant 1, plus nearby devices.
                return CollectionsKt.sortedWith(ListUtils.fromArray(new PermissionEntity[]{new PermissionEntity(PermissionType.Only_FG_Location_Permission, PriorityKind.LocationFgPriority.ordinal()), new PermissionEntity(PermissionType.Only_BG_Location_Permission, PriorityKind.LocationBgPriority.ordinal()), new PermissionEntity(PermissionType.Phone_Permission, PriorityKind.PhonePriority.ordinal()), new PermissionEntity(PermissionType.Activity_Permission, PriorityKind.ActivityPriority.ordinal()), new PermissionEntity(PermissionType.Nearby_Devices_Permission, PriorityKind.NearByDevicePriority.ordinal())}), new SortComparator(26));
        }
    }

    public LocationPermissionManager(Activity context, boolean z) {
        super(context);
        // Always the five-entry variant.
        this.variant = 2;
    }

    @Override
    public List getFullLocationPermissions() {
        switch (this.variant) {
            case 1:
                // Together, the two location halves stand for full location in variants 1 and 2.
                return ListUtils.fromArray(new PermissionType[]{PermissionType.Only_FG_Location_Permission, PermissionType.Only_BG_Location_Permission});
            case 2:
                return ListUtils.fromArray(new PermissionType[]{PermissionType.Only_FG_Location_Permission, PermissionType.Only_BG_Location_Permission});
            default:
                // Variant 0 and any value other than 1 and 2 keep the parent's definition.
                return super.getFullLocationPermissions();
        }
    }

    @Override
    public List getPermissionItems(PermissionType permissionType) {
        switch (this.variant) {
            case 1:
                List arrayList;
                Intrinsics.checkNotNullParameter(permissionType, "type");
                // Full location has no entry of its own here, so it is answered by the inherited
                // entries whose type is in getFullLocationPermissions, kept in list order; e.g.
                // [FG, BG, Phone] gives [FG, BG].
                if (permissionType == PermissionType.Full_Location_Permission) {
                    arrayList = new ArrayList<>();
                    for (PermissionEntity permissionEntity : (List<PermissionEntity>) this.permissions) {
                        if (getFullLocationPermissions().contains(permissionEntity.type)) {
                            arrayList.add(permissionEntity);
                        }
                    }
                    if (arrayList.isEmpty()) {
                        // Returns null, not an empty list, when no location entry is present.
                        arrayList = null;
                    }
                } else {
                    arrayList = super.getPermissionItems(permissionType);
                }
                return arrayList;
            case 2:
                List arrayList2;
                Intrinsics.checkNotNullParameter(permissionType, "type");
                if (permissionType == PermissionType.Full_Location_Permission) {
                    arrayList2 = new ArrayList<>();
                    for (PermissionEntity permissionEntity : (List<PermissionEntity>) this.permissions) {
                        if (getFullLocationPermissions().contains(permissionEntity.type)) {
                            arrayList2.add(permissionEntity);
                        }
                    }
                    if (arrayList2.isEmpty()) {
                        arrayList2 = null;
                    }
                } else {
                    arrayList2 = super.getPermissionItems(permissionType);
                }
                return arrayList2;
            default:
                return super.getPermissionItems(permissionType);
        }
    }
}
