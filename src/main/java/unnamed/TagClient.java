package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;

import java.util.HashMap;
import java.util.Map;

/**
 * Connects to a BLE tag over GATT. One connection is kept per account key: a new connect for the same key closes
 * the earlier one. The callback gets UploadResult(200, true) once connected, or the GATT status and false when the
 * connection fails or drops (that connection is then closed).
 */
public final class TagClient {
    private final Map<String, BluetoothGatt> connections = new HashMap<>();

    public synchronized void connect(String key, BleDevice device, HttpResponseCallback callback) {
        BluetoothGatt previous = connections.remove(key);
        if (previous != null) {
            previous.close();
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(device.mac)) {
            callback.onResult(new UploadResult(BluetoothGatt.GATT_FAILURE, Boolean.FALSE, "no bluetooth device"));
            return;
        }
        BluetoothDevice remote = adapter.getRemoteDevice(device.mac);
        BluetoothGatt gatt = remote.connectGatt(AppServices.getAppContext(), false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    callback.onResult(new UploadResult(200, Boolean.TRUE, null));
                } else {
                    synchronized (TagClient.this) {
                        connections.remove(key, g);
                    }
                    g.close();
                    callback.onResult(new UploadResult(status, Boolean.FALSE, "disconnected"));
                }
            }
        });
        if (gatt != null) {
            connections.put(key, gatt);
        }
    }
}
