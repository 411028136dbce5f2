package unnamed;

import java.util.ArrayList;

/** Told the Bluetooth devices seen during a trip, to record them as a trip event. */
public interface BluetoothCallback {
    void sendTripData(ArrayList<?> devices);
}
