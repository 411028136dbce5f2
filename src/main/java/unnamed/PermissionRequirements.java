/*
 * Defines one PermissionSpec per Android permission, each pairing the manifest permission string
 * with a PermissionMask group. On construction it builds the ordered list of permissions to
 * request for the running API level. The static specs are created once when the class loads, while
 * each instance gets its own requested and optional lists.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class PermissionRequirements
{

    public static final PermissionSpec BACKGROUND_LOCATION;

    public static final PermissionSpec PHONE_STATE;

    public static final PermissionSpec STORAGE;

    public static final PermissionSpec ACTIVITY_RECOGNITION;

    public static final PermissionSpec RECORD_AUDIO;

    public static final PermissionSpec BLUETOOTH_CONNECT;

    public static final PermissionSpec BLUETOOTH_SCAN;

    public static final PermissionSpec POST_NOTIFICATIONS;

    public static final PermissionSpec COARSE_LOCATION;

    public static final PermissionSpec FINE_LOCATION;

    public final ArrayList requested;

    public final ArrayList optional;

    static {
        PermissionSpec obj;

        PermissionMask mask = PermissionMask.MASK_LOCATION;
        // Coarse and fine location share the location mask, so they fall into the same group.
        COARSE_LOCATION = new PermissionSpec("android.permission.ACCESS_COARSE_LOCATION", mask);

        mask = PermissionMask.MASK_LOCATION;
        FINE_LOCATION = new PermissionSpec("android.permission.ACCESS_FINE_LOCATION", mask);

        PermissionMask permissionMask = PermissionMask.MASK_BG_LOCATION;
        BACKGROUND_LOCATION = new PermissionSpec("android.permission.ACCESS_BACKGROUND_LOCATION", permissionMask);

        PermissionMask mask1 = PermissionMask.MASK_PHONE;
        PHONE_STATE = new PermissionSpec("android.permission.READ_PHONE_STATE", mask1);

        permissionMask = PermissionMask.MASK_STORAGE;
        STORAGE = new PermissionSpec("android.permission.WRITE_EXTERNAL_STORAGE", permissionMask);

        mask1 = PermissionMask.MASK_ACTIVITY_RECOGNITION;
        ACTIVITY_RECOGNITION = new PermissionSpec("android.permission.ACTIVITY_RECOGNITION", mask1);

        permissionMask = PermissionMask.MASK_VOICE_RECORD;
        RECORD_AUDIO = new PermissionSpec("android.permission.RECORD_AUDIO", permissionMask);
        // Both Bluetooth permissions share one mask.
        obj = new PermissionSpec("android.permission.BLUETOOTH_SCAN", PermissionMask.MASK_BLUETOOTH);
        BLUETOOTH_SCAN = obj;
        obj = new PermissionSpec("android.permission.BLUETOOTH_CONNECT", PermissionMask.MASK_BLUETOOTH);
        BLUETOOTH_CONNECT = obj;
        obj = new PermissionSpec("android.permission.POST_NOTIFICATIONS", PermissionMask.MASK_NOTIFICATION);
        POST_NOTIFICATIONS = obj;
    }

    public PermissionRequirements() {
        super();
        // The order of requested is the order permissions are added below; optional stays empty in
        // this constructor.
        this.requested = new ArrayList();
        this.optional = new ArrayList();
        ArrayList result = new ArrayList();
        this.requested.add(FINE_LOCATION);
        this.requested.add(COARSE_LOCATION);
        // Background location and activity recognition are runtime permissions from API 29, so
        // older versions leave them out.
        if (Build.VERSION.SDK_INT >= 29) {
            this.requested.add(BACKGROUND_LOCATION);
            this.requested.add(ACTIVITY_RECOGNITION);
        }
        // The separate Bluetooth scan and connect permissions exist from API 31.
        if (Build.VERSION.SDK_INT >= 31) {
            this.requested.add(BLUETOOTH_SCAN);
            this.requested.add(BLUETOOTH_CONNECT);
        }
        // Phone state always comes last. On API 30 the list is fine location, coarse location,
        // background location, activity recognition and phone state (5 entries). On API 31 and up
        // it has 7 entries, and below 29 it has 3.
        this.requested.add(PHONE_STATE);
        result.addAll(this.requested);
        result.addAll(this.optional);
    }
}
