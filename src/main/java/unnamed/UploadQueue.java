package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A trip recorder's queue of items still to be handed on before the trip ends. flush empties it and then runs
 * onFlushed; TripDetector2 flushes it at the trip's end, at once when it is empty, else after a delay on handler.
 */
public final class UploadQueue {
    public final ArrayList<Object> pendingItems = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable onFlushed;

    public void flush() {
        synchronized (pendingItems) {
            pendingItems.clear();
        }
        Runnable done = onFlushed;
        if (done != null) {
            done.run();
        }
    }
}
