package unnamed;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

/**
 * The vehicle photos' upload (the odometer sync worker's one-time run, whose names and request the
 * given AccountInfo holds) that the car screen's upload button schedules (AppContainer.uploadService).
 */
public final class VehicleImageUploadService {
    public final AccountInfo request;

    public VehicleImageUploadService(AccountInfo request) {
        this.request = request;
    }

    /**
     * Enqueues the one-time run under its unique name: replace drops a run already queued, else it
     * is kept. The attempt count is not used by the request, which has no delay of its own.
     */
    public void scheduleRetry(Context context, int attempt, boolean replace) {
        WorkManager.getInstance(context).enqueueUniqueWork(request.getName2(), replace ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP, request.getPreferences());
    }
}
