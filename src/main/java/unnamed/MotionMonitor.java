package unnamed;

import android.content.Context;

/**
 * The speed check's motion monitor (TripStartDetector.motionMonitor). The trip recorder starts it together with the
 * location updates and passes the listener to tell. It holds the context and that listener.
 * Nothing in the tree feeds it motion activity yet, so the listener is told only by whoever calls
 * {@link #onAutomotive()}.
 */
public final class MotionMonitor {
    public Context context;
    public MotionActivityListener listener;

    public void start(Context context, MotionActivityListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void stop() {
        this.listener = null;
    }

    /** An in-vehicle motion activity: hands it to the listener, if one is held. */
    public void onAutomotive() {
        MotionActivityListener current = listener;
        if (current != null) {
            current.onAutomotive();
        }
    }
}
