/*
 * Runs a timed trip session and publishes distance, speed and duration texts to a DeviceStore.
 * Trip-started callbacks call start, which records the start time, posts tickTask on the
 * main-looper handler after one second and notifies the store. Trip-data and cancel callbacks call
 * reset, which drops the pending tick, sets every text back to its placeholder and launches a
 * coroutine for the bound playback fragment. publishUpdate formats one snapshot and sends it with
 * the stored coordinates.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import kotlinx.coroutines.CoroutineDispatcher;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Tracks the elapsed time of a trip session and publishes formatted distance, speed and duration texts.
 */

public final class TripTracker implements TrackingCallbacks {

    /**
     * Only start synchronizes on this lock.
     */
    public final Object lock = new Object();

    public final Context context;
    public final Handler handler;
    public final DeviceStore callback;
    public DispatchingReceiver listener;
    public String distanceText;
    public String durationText;
    public String speedText;
    public String speedKmhText;
    public float distance;
    public double latitude;
    public double longitude;
    public long startTimeMillis;
    public boolean running;
    public float currentSpeed;

    // Runs once per second while a session is running
    public final MultiTaskRunnable tickTask;

    public TripTracker(FragmentActivity hostActivity, DeviceStore deviceStore) {
        distanceText = "-/-";
        durationText = "-/--";
        speedText = "-/-";
        speedKmhText = "-/-";
        latitude = 0.0;
        longitude = 0.0;
        startTimeMillis = 0;
        tickTask = new MultiTaskRunnable(24, this);
        this.context = hostActivity; // Use FragmentActivity's context
        this.callback = deviceStore;
        // Uses the main looper, so tickTask runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onTripStarted() {
        start();
    }

    @Override
    public final void onTripData(TripEvent2 tripEvent2) {
        reset();
    }

    public static void publishUpdate(TripTracker tracker, float totalDistanceMiles, float speedMph) {
        // Locale.US keeps the decimal point a dot; 3.456 becomes "3.5 miles".
        tracker.distanceText = String.format(Locale.US, "%.1f", Float.valueOf(totalDistanceMiles)).concat(" miles");
        // The int cast truncates, so 42.9 mph shows as 42.
        String speed = String.valueOf((int) speedMph);
        if (speedMph < 0.0f) {
            speed = "-/-";
            tracker.speedKmhText = "-/-";
        } else {
            // Converts miles per hour to km/h and truncates: 60 mph gives 96.
            tracker.speedKmhText = String.valueOf((int) (speedMph * 1.60934));
        }
        tracker.speedText = speed;

        // Whole seconds since startTimeMillis; 61,500 ms gives 61.
        long elapsedTimeSeconds = (System.currentTimeMillis() - tracker.startTimeMillis) / 1000L;
        String duration = tracker.durationText = DateUtils.formatDuration(elapsedTimeSeconds);

        DeviceStore callback = tracker.callback;
        if (callback != null) {
            callback.onProgress(tracker.distanceText, tracker.speedText, tracker.speedKmhText, duration, tracker.latitude, tracker.longitude);
        }
    }

    public final void start() {
        synchronized (lock) {
            // A second start while running changes nothing, so the start time is kept and no extra
            // tick is posted.
            if (running) return;
            currentSpeed = 0f;
            running = true;
            startTimeMillis = System.currentTimeMillis();
            handler.postDelayed(tickTask, 1000L);
            callback.onSimulationStarted();
        }
    }

    @Override
    public final void onTripCanceled() {
        reset();
    }

    public final void reset() {
        // Drops any tick still queued on the main handler before the state is cleared.
        handler.removeCallbacks(tickTask);
        running = false;
        startTimeMillis = 0;
        DeviceStore deviceStore = this.callback;
        CoroutineDispatcher dispatcher = AppConstants.defaultConfig;
        // deviceStore.boundTo must be a PlaybackFragment, or the cast throws before the texts are
        // cleared.
        CameraPhotoHelper.launchAsync(ScopeFactory.create(MainDispatcherHolder.mainDispatcher), null, new ResetButtonsCoroutine((PlaybackFragment) deviceStore.boundTo, null), 3);

        distanceText = "-/-";
        durationText = "-/--";
        speedText = "-/-";
        speedKmhText = "-/-";
        latitude = 0.0;
        longitude = 0.0;
        startTimeMillis = 0;
    }
}
