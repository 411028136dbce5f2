package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

/**
 * The one-time request builder the workers' schedulers start from: the worker class, tagged with
 * its unique work name so that the work can be found by that name.
 */
public final class WorkRequests {
    public static OneTimeWorkRequest.Builder oneTimeBuilder(Class<? extends ListenableWorker> workerClass, String tag) {
        return new OneTimeWorkRequest.Builder(workerClass).addTag(tag);
    }
}
