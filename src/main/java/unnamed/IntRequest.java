package unnamed;

import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;

import com.privilia.core.driving.detection.transition.TransitionApiRestartWorker;
import com.privilia.core.speedlimit.SplSyncWorker;

import java.util.concurrent.TimeUnit;

/**
 * A worker's request carrying one number, chosen by kind: 2 the periodic restart of the activity-transition API
 * (TransitionApiRestartWorker every value minutes, the config's restart interval, under the periodic name that
 * BaseWorker.cancelWorkByName(.., "TransitionApiRestartWorker") cancels); any other kind one speed-limit sync
 * (SplSyncWorker) after value seconds.
 */
public final class IntRequest implements AccountInfo {
    public final int kind;
    public final int value;

    public IntRequest(int kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public String getName2() {
        return kind == 2 ? "TransitionApiRestartWorker_one_time" : "SplSyncWorker_one_time";
    }

    @Override
    public String getId2() {
        return kind == 2 ? "TransitionApiRestartWorker_periodic" : null;
    }

    @Override
    public OneTimeWorkRequest getPreferences() {
        if (kind == 2) {
            return null;
        }
        return WorkRequests.oneTimeBuilder(SplSyncWorker.class, getName2()).setInitialDelay(value, TimeUnit.SECONDS).build();
    }

    @Override
    public PeriodicWorkRequest getRepository() {
        if (kind != 2) {
            return null;
        }
        return new PeriodicWorkRequest.Builder(TransitionApiRestartWorker.class, value, TimeUnit.MINUTES)
                .addTag(getId2()).build();
    }
}
