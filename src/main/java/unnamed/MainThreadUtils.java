package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Posts a task to the main thread's looper (TaskRunnable2 kind 9). */
public final class MainThreadUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadUtils() {
    }

    public static void post(Runnable task) {
        MAIN_HANDLER.post(task);
    }
}
