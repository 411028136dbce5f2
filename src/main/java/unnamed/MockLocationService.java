package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's location services (trip recorder, geofence location update). They are started, never bound.
 */
public abstract class MockLocationService extends Service {
    /** Read by the map tool screen before it sends a start or stop request; no request depends on it. */
    public static int state;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
