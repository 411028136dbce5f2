package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

/** Asks the system to turn Bluetooth on (the tag screen's scan with Bluetooth off). */
public final class BluetoothEnabler {
    public void request(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
    }
}
