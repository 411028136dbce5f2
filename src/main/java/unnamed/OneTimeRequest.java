package unnamed;

import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;

import com.privilia.core.common.wrk.StandbyWorker;

import java.util.concurrent.TimeUnit;

/**
 * The standby reset run: one StandbyWorker run after delaySeconds, under the unique names that
 * BaseWorker.cancelWorkByName(.., "StandbyWorker") cancels. It has no periodic request.
 */
public final class OneTimeRequest implements AccountInfo {
    public long delaySeconds;

    @Override
    public String getName2() {
        return "StandbyWorker_one_time";
    }

    @Override
    public String getId2() {
        return "StandbyWorker_periodic";
    }

    @Override
    public OneTimeWorkRequest getPreferences() {
        return WorkRequests.oneTimeBuilder(StandbyWorker.class, "StandbyWorker_one_time")
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS).build();
    }

    @Override
    public PeriodicWorkRequest getRepository() {
        return null;
    }
}
