/*
 * List callback that copies Bluetooth devices from a batch of scan results into the owning
 * BluetoothScanner's foundDevices collection. Results are read in list order, and a result is
 * skipped when its device or that device's address is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeviceScanCollector implements ListCallback {
   
    public final BluetoothScanner target;

    public DeviceScanCollector(BluetoothScanner bluetoothScanner) {
        this.target = bluetoothScanner;
    }

    @Override
    public final void onListReady(ArrayList deviceCollection) {
        BluetoothScanner scanner = this.target;
        // Fails fast with a Kotlin null check if the collector was built without a scanner.
        Intrinsics.checkNotNullParameter(scanner, "");
        ArrayList<ScanResult> scanRecords = deviceCollection;
        Iterator recordIterator = scanRecords.iterator();
        while (recordIterator.hasNext()) {
            // Each element must be a ScanResult, or the cast throws ClassCastException.
            ScanResult scanRecord = (ScanResult) recordIterator.next();
            BluetoothDevice device = scanRecord.getDevice();
            if (device != null) {
                if (device.getAddress() != null) {
                    scanner.foundDevices.add(device);
                }
            }
        }
    }
}
