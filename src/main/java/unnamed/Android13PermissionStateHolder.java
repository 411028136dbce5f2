package unnamed;

import android.app.Activity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission checker from Android 13 on: LocationPermissionManager's full set (its boolean
 * constructor, variant 2) plus the post-notification permission at its NotificationPriority,
 * sorted by priority as the other variants are.
 */
public class Android13PermissionStateHolder extends LocationPermissionManager {

    public Android13PermissionStateHolder(Activity context, boolean z) {
        super(context, z);
    }

    @Override
    public List getPermissionList() {
        List list = new ArrayList(super.getPermissionList());
        list.add(new PermissionEntity(PermissionType.Post_Notification_Permission, PriorityKind.NotificationPriority.ordinal()));
        return CollectionsKt.sortedWith(list, new SortComparator(26));
    }
}
