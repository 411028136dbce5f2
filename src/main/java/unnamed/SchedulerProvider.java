package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The Rx scheduler of the main thread: work is posted to the main looper, so observers that
 * observeOn it update views and live data on the UI thread.
 */
public final class SchedulerProvider {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Scheduler main = Schedulers.from(mainHandler::post);

    public static Scheduler mainThread() {
        return main;
    }
}
