package unnamed;

import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;

import com.privilia.core.common.wrk.PostponedGeofenceUpdateWorker;

import java.util.concurrent.TimeUnit;

/**
 * The postponed geofence update's work request (AppUtils3's airplane-mode-off handler): one run of
 * PostponedGeofenceUpdateWorker after interval seconds, under the worker's own unique name. reason tells why it
 * was asked for; the worker reads no input.
 */
public final class PostponedGeofenceUpdateRequest implements AccountInfo {
    public final int kind;
    public long interval;
    public String reason;

    public PostponedGeofenceUpdateRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public String getName2() {
        return "PostponedGeofenceUpdateWorker_one_time";
    }

    @Override
    public String getId2() {
        return null;
    }

    @Override
    public OneTimeWorkRequest getPreferences() {
        return WorkRequests.oneTimeBuilder(PostponedGeofenceUpdateWorker.class, getName2()).setInitialDelay(this.interval, TimeUnit.SECONDS).build();
    }

    @Override
    public PeriodicWorkRequest getRepository() {
        return null;
    }
}
