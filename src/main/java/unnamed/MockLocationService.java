package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's location services (trip recorder, geofence location update). They are started, never bound.
 */
public abstract class MockLocationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
