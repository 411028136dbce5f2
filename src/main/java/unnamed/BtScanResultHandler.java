/*
 * Receives Bluetooth scan results and routes them by classId to one of two kinds of target. With
 * classId 0 the target is a device listener. Each scanned BluetoothDevice is wrapped as
 * BTDeviceData, entries from the shared lazy list that are not already present are appended, and
 * the merged list goes to updateDevices. Any other classId treats the target as a trip start
 * detector. The saved device list is read as JSON from storage, and as soon as one scanned device
 * matches its car list, the detector's watchdog check runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothDevice;

import com.privilia.core.data.device.bt.BTDeviceData;
import com.privilia.core.data.device.bt.BtDevice;
import com.privilia.core.data.device.bt.BtDevicesList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BtScanResultHandler implements BtScanCallback {
    public final int classId;
    public final Object target;

    public BtScanResultHandler(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onDevicesFound(ArrayList btDevices) {
        // classId decides how target is cast, so any value other than 0 needs a TripStartDetector
        // target, or the cast throws ClassCastException.
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                BtDeviceListener listener = (BtDeviceListener) obj;
                ArrayList arrayList = new ArrayList();
                Iterator iterator = btDevices.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    BluetoothDevice btDevice = (BluetoothDevice) next;
                    arrayList.add(new BTDeviceData(btDevice));
                }
                // Known devices that were not seen in this scan are reported as well
                AppServices appServices = AppServices.INSTANCE;
                // Holding the lock keeps the shared list from changing during iteration;
                // duplicates are skipped by BTDeviceData.equals through contains.
                synchronized (AppServices.getLazyList()) {
                    for (BTDeviceData deviceData : (List<BTDeviceData>) AppServices.getLazyList()) {
                        if (!arrayList.contains(deviceData)) {
                            arrayList.add(deviceData);
                        }
                    }
                }
                listener.updateDevices(arrayList);
                return;
            default:
                TripStartDetector detector = (TripStartDetector) obj;
                detector.getClass();
                Type type = new BtDevicesTypeToken().getType();
                BtDevicesList instanceState;
                try {
                    AppServices appServices2 = AppServices.INSTANCE;
                    String json = AppServices.getStorageManager().getString("pref_bt_dev_list");
                    // A missing or empty stored value, or any exception while reading or parsing,
                    // falls back to a fresh list from BtDevicesList.create.
                    if (PermissionUtils.isNullOrEmpty(json)) {
                        instanceState = BtDevicesList.create();
                    } else {
                        instanceState = (BtDevicesList) AppServices.getGson().fromJson(json, type);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    instanceState = BtDevicesList.create();
                }
                Iterator scanIterator = btDevices.iterator();
                while (scanIterator.hasNext()) {
                    Object scanned = scanIterator.next();
                    Intrinsics.checkNotNullExpressionValue(scanned, "next(...)");
                    BluetoothDevice scannedDevice = (BluetoothDevice) scanned;
                    // A scanned device that matches a saved car device triggers the trip start check
                    if (instanceState.getCarBtList() != null && instanceState.getCarBtList().contains(BtDevice.fromBluetoothDevice(((TripRecorder3) detector.internalProvider.recorder).context, scannedDevice))) {
                        TripStartDetector.checkWatchdog(detector);
                        // Stopping at the first match makes the watchdog check run at most once
                        // per scan result.
                        break;
                    }
                }
                return;
        }
    }
}
