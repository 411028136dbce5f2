package unnamed;

import com.privilia.core.driving.analysis.dd.EventsLogger$DDEvent;

/**
 * Marks in a trip's distracted-driving log where monitoring started (kind 0, eventType 7, which
 * the call replay skips) or stopped (any other kind, eventType 6, which ends the open call and
 * clears the accessory state when the log is replayed). Timestamped at construction.
 */
public final class LifecycleEvent extends EventsLogger$DDEvent {
    public LifecycleEvent(int kind) {
        super(0);
        setTimestamp(CommonUtils2.getWallClockMillis());
        this.eventType = kind == 0 ? 7 : 6;
    }
}
