package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A tracked trip's state as ComponentListener.onDurationSet sets it: whether it is active, and how long it has run. */
public final class TrackerState {
    public final AtomicBoolean active = new AtomicBoolean(false);
    public volatile long duration;
}
