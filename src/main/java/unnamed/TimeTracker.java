package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The upload timer of the measurement runtime: start(...) (re)posts its sink's flush after the given period.
 * sink is the EventSink2 it flushes.
 */
public class TimeTracker {
    public final Object sink;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flush;

    public TimeTracker(EventSink2 sink) {
        this.sink = sink;
        this.flush = sink::flush;
    }

    /**
     * Restarts the timer: a pending flush is dropped, and the sink is flushed again after periodMillis.
     * immediate flushes at once as well; keepPending leaves a pending flush in place.
     */
    public void start(boolean immediate, boolean keepPending, long periodMillis) {
        if (!keepPending) {
            handler.removeCallbacks(flush);
        }
        if (immediate) {
            ((EventSink2) sink).flush();
        }
        handler.postDelayed(flush, periodMillis);
    }
}
