package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.schedulers.Schedulers;

/** The scheduler that runs work on the main thread, posted to its looper. */
public final class MainSchedulers {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final TaskScheduler MAIN_THREAD = new TaskScheduler(Schedulers.from(MAIN_HANDLER::post));

    private MainSchedulers() {
    }

    public static TaskScheduler mainThread() {
        return MAIN_THREAD;
    }
}
