package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.util.List;

/**
 * Collects the devices connected over each Bluetooth profile the scanner asked a proxy for: every
 * device not yet found is added to the scanner's results, the proxy is closed again, and the
 * profile is reported done to the scanner.
 */
public final class BluetoothServiceListener implements BluetoothProfile.ServiceListener {
    public final ConnectedDevicesScanner scanner;

    public BluetoothServiceListener(ConnectedDevicesScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        List<BluetoothDevice> connected = proxy.getConnectedDevices();
        synchronized (scanner) {
            for (BluetoothDevice device : connected) {
                if (!scanner.devices.contains(device)) {
                    scanner.devices.add(device);
                }
            }
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.closeProfileProxy(profile, proxy);
        }
        ConnectedDevicesScanner.addDevice(scanner, profile);
    }

    @Override
    public void onServiceDisconnected(int profile) {
    }
}
