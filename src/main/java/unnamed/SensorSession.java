package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler a SensorLocationSource plays a recorded trip on (TripRecorder3 calls it pbHandler): it
 * runs on the playback thread's looper and is dropped when playback stops.
 */
public class SensorSession extends Handler {
    public SensorSession(Looper looper) {
        super(looper);
    }
}
