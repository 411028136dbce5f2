package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.RequiresApi;

/**
 * Writes a GATT characteristic the way API 33 asks for: the value goes with the call, written
 * with the characteristic's own write type (what the older setValue + writeCharacteristic used).
 */
@RequiresApi(33)
public final class BleWriteHelper {
    private BleWriteHelper() {
    }

    public static int writeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        return gatt.writeCharacteristic(characteristic, value, characteristic.getWriteType());
    }
}
