package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.privilia.core.data.device.bt.BTDeviceData;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves several roles chosen by kind. 0: the permission checker (the permissions of the app and
 * whether each is granted; LocationPermissionManager refines its lists by API level). 1: a trip's
 * Bluetooth data collector (the device events of the trip, under lock, and the state receiver
 * registered for it). 2: the Samsung power-save-mode compliance card. 3: the content binding of a
 * list panel (its root view). Nothing else is shared between the roles.
 */
public class PermissionStateHolder implements CardItem {
    public final int kind;
    public final Context context;

    /** Kind 0: the PermissionEntity list of the last refreshPermissions. */
    public List permissions = new ArrayList();

    /** Kind 1. */
    public final Object lock = new Object();
    public final Object store = new LocationStore();
    public Object receiver;
    public final DriveSession dataSource;

    /** Kind 2. */
    public final PermissionHelper device;

    /** Kind 3. */
    public View root;

    /** Another role's plain slot: the script state. */
    public Object state;

    /** BLE tag scanner role: the last device reported with its versions. */
    public String scanMac;
    public String scanFirmware;
    public String scanHardware;

    public PermissionStateHolder(Activity activity) {
        this.kind = 0;
        this.context = activity;
        this.dataSource = null;
        this.device = null;
    }

    public PermissionStateHolder(DriveSession dataSource) {
        this.kind = 1;
        this.context = null;
        this.dataSource = dataSource;
        this.device = null;
    }

    public PermissionStateHolder(Activity activity, PermissionHelper device) {
        this.kind = 2;
        this.context = activity;
        this.dataSource = null;
        this.device = device;
    }

    public PermissionStateHolder(View root) {
        this.kind = 3;
        this.context = root.getContext();
        this.dataSource = null;
        this.device = null;
        this.root = root;
    }

    // ---- kind 0: permission checker ----

    /** Below Android 10 location and phone state are all that is asked. */
    public List getPermissionList() {
        List list = new ArrayList();
        list.add(new PermissionEntity(PermissionType.Full_Location_Permission, PriorityKind.LocationFgPriority.ordinal()));
        list.add(new PermissionEntity(PermissionType.Phone_Permission, PriorityKind.PhonePriority.ordinal()));
        return list;
    }

    public List getFullLocationPermissions() {
        List list = new ArrayList();
        list.add(PermissionType.Full_Location_Permission);
        return list;
    }

    /** The held entries of the type, or null when none is held. */
    public List getPermissionItems(PermissionType type) {
        List items = new ArrayList();
        for (Object entity : this.permissions) {
            if (((PermissionEntity) entity).type == type) {
                items.add(entity);
            }
        }
        return items.isEmpty() ? null : items;
    }

    /** Rebuilds the entries with their granted and rationale state. */
    public void refreshPermissions() {
        List list = getPermissionList();
        for (Object item : list) {
            PermissionEntity entity = (PermissionEntity) item;
            entity.granted = isGranted(entity.type);
            boolean rationale = false;
            if (this.context instanceof Activity) {
                for (String name : permissionNames(entity.type)) {
                    rationale |= ActivityCompat.shouldShowRequestPermissionRationale((Activity) this.context, name);
                }
            }
            entity.requestRationale = rationale;
        }
        this.permissions = list;
    }

    /**
     * Kind 0: stops the checker (PermissionsFragment.onPause). The checker reads the statuses only when asked
     * (refreshPermissions) and runs nothing in between, so there is nothing to stop.
     */
    public void stop() {
    }

    /** Every Android permission behind the type is granted; one the running API lacks counts as granted. */
    public boolean isGranted(PermissionType type) {
        for (String name : permissionNames(type)) {
            if (!FileUtil.isPermissionGranted(this.context, name)) {
                return false;
            }
        }
        return true;
    }

    public static List<String> permissionNames(PermissionType type) {
        int sdk = Build.VERSION.SDK_INT;
        List<String> names = new ArrayList<>();
        switch (type) {
            case Full_Location_Permission:
                names.add(PermissionRequirements.FINE_LOCATION.name);
                if (sdk >= 29) {
                    names.add(PermissionRequirements.BACKGROUND_LOCATION.name);
                }
                break;
            case Only_FG_Location_Permission:
                names.add(PermissionRequirements.FINE_LOCATION.name);
                break;
            case Only_BG_Location_Permission:
                if (sdk >= 29) {
                    names.add(PermissionRequirements.BACKGROUND_LOCATION.name);
                }
                break;
            case Phone_Permission:
                names.add(PermissionRequirements.PHONE_STATE.name);
                break;
            case Activity_Permission:
                if (sdk >= 29) {
                    names.add(PermissionRequirements.ACTIVITY_RECOGNITION.name);
                }
                break;
            case Storage:
                if (sdk < 29) {
                    names.add(PermissionRequirements.STORAGE.name);
                }
                break;
            case Nearby_Devices_Permission:
                if (sdk >= 31) {
                    names.add(PermissionRequirements.BLUETOOTH_SCAN.name);
                    names.add(PermissionRequirements.BLUETOOTH_CONNECT.name);
                }
                break;
            case Post_Notification_Permission:
                if (sdk >= 33) {
                    names.add(PermissionRequirements.POST_NOTIFICATIONS.name);
                }
                break;
        }
        return names;
    }

    // ---- kind 1: the trip's Bluetooth data collector ----

    /** Adds one device event to the trip's store. */
    public void record(BtEventType type, BTDeviceData device, long timestamp) {
        synchronized (this.lock) {
            ((LocationStore) this.store).btEvents.add(new BtEventItem(type, device, timestamp));
        }
    }

    public void logDeviceEvent(BtEventType type, BTDeviceData device, long timestamp) {
        record(type, device, timestamp);
    }

    public void notifyChange(BtEventType type, BTDeviceData device, long timestamp) {
        record(type, device, timestamp);
    }

    /**
     * The devices connected now (the app's connected-device list) as the trip's "bluetooth" device event at the
     * timing (start, changed, end), handed to the trip's session: the trip's end reads the devices seen from there.
     */
    public void recordConnectedDevices(String timing) {
        new SharedHolder2(this.dataSource, timing, null).sendTripData(new ArrayList<>(AppServices.getLazyList()));
    }

    /** The receiver registered for the trip's device changes (one field under both names). */
    public Object getStateReceiver() {
        return this.receiver;
    }

    public void setStateReceiver(Object receiver) {
        this.receiver = receiver;
    }

    // ---- BLE tag scanner ----

    public void updateScanDevice(String mac, String firmwareVersion, String hardwareVersion) {
        this.scanMac = mac;
        this.scanFirmware = firmwareVersion;
        this.scanHardware = hardwareVersion;
    }

    // ---- kind 2: Samsung compliance card (no title or message; the view carries it) ----

    @Override
    public View getView() {
        return LayoutInflater.from(this.context).inflate(R.layout.psm_hint_2_layout, null);
    }

    @Override
    public String getKey() {
        return this.context.getString(R.string.common_button_fix_now);
    }

    @Override
    public String getSummary() {
        return this.context.getString(R.string.common_not_now_button);
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    @Override
    public void show() {
        AppUtil.onPsmDialogOk("samsung");
    }

    @Override
    public void hide() {
        AppUtil.onPsmDialogExit("samsung");
    }

    @Override
    public void reset() {
        AppUtil.onPsmDialogCancel("samsung");
    }

    // ---- kind 3: content binding ----

    public View getRoot() {
        return this.root;
    }
}
