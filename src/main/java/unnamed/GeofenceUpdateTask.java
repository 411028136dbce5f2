package unnamed;

import android.content.Context;

import androidx.work.Data;

/**
 * The postponed geofence update: asks GeoTripManager for a geo update (which itself checks that
 * geo updates are allowed) and reports SUCCESS.
 */
public final class GeofenceUpdateTask implements WorkerTask {
    public final int kind;

    public GeofenceUpdateTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void start(Context context, Data input, PermissionHelper callback) {
        GeoTripManager.triggerGeoUpdate(context);
        callback.postStatus(TaskResult.SUCCESS);
    }
}
