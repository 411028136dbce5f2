package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The GATT link to one BLE tag: connects by MAC address, turns on notifications of the tag's
 * command characteristic, writes commands to it and reports the link's events to the subclass.
 */
public abstract class BaseBleConnection {
    static final UUID SERVICE_UUID = UUID.fromString("4880c12c-fdcb-4077-8920-a450d7f9b907");
    static final UUID CHARACTERISTIC_UUID = UUID.fromString("0a390c59-47b9-4b84-904a-853f93252f19");
    static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Context context;
    public final String mac;
    public BluetoothGatt gatt;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt changed, int status, int newState) {
            onStatusUpdate("status " + status + ", state " + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                handler.post(new TaskRunnable(BaseBleConnection.this, 0, changed));
                return;
            }
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                boolean wasConnected = connected;
                connected = false;
                changed.close();
                if (gatt == changed) {
                    gatt = null;
                }
                if (wasConnected) {
                    onDisconnected(mac);
                } else {
                    onConnectionFailed(mac, "gatt status " + status);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt discovered, int status) {
            BluetoothGattService service = discovered.getService(SERVICE_UUID);
            BluetoothGattCharacteristic characteristic = service != null ? service.getCharacteristic(CHARACTERISTIC_UUID) : null;
            if (status != BluetoothGatt.GATT_SUCCESS || characteristic == null) {
                onConnectionFailed(mac, "service not found, gatt status " + status);
                disconnectDevice(true);
                return;
            }
            discovered.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                discovered.writeDescriptor(descriptor);
            }
            connected = true;
            onConnected(mac);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt changed, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            if (value != null) {
                onDataReceived(mac, new String(value, StandardCharsets.UTF_8));
            }
        }
    };

    public BaseBleConnection(Context context, String mac) {
        this.context = context;
        this.mac = mac;
    }

    /**
     * A missing adapter or a refused permission is reported as a failed connection.
     */
    public void connectDevice(boolean autoConnect) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null) {
            onConnectionFailed(mac, "no bluetooth adapter");
            return;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            gatt = device.connectGatt(context, autoConnect, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } catch (SecurityException | IllegalArgumentException e) {
            onConnectionFailed(mac, String.valueOf(e.getMessage()));
        }
    }

    /**
     * force closes the link at once with no further events; otherwise the link is asked to
     * disconnect and onDisconnected follows.
     */
    public void disconnectDevice(boolean force) {
        BluetoothGatt current = gatt;
        if (current == null) {
            return;
        }
        try {
            if (force) {
                gatt = null;
                connected = false;
                current.close();
            } else {
                current.disconnect();
            }
        } catch (SecurityException e) {
            onConnectionFailed(mac, String.valueOf(e.getMessage()));
        }
    }

    /**
     * Queued on the main thread: onCommandSent runs, then the command's UTF-8 bytes are written.
     */
    public void sendCommand(String command) {
        handler.post(new TaskRunnable(this, 1, new BleCommand(command)));
    }

    /**
     * A fresh link looks up the tag's services first.
     */
    public void handleGatt(BluetoothGatt connectedGatt) {
        try {
            connectedGatt.discoverServices();
        } catch (SecurityException e) {
            onConnectionFailed(mac, String.valueOf(e.getMessage()));
        }
    }

    public abstract void onConnected(String address);

    public abstract void onDisconnected(String address);

    public abstract void onConnectionFailed(String macAddress, String reason);

    public abstract boolean onDataReceived(String macAddress, String data);

    public abstract void onStatusUpdate(String status);

    public abstract void onCommandSent(BleCommand bleCommand);
}
