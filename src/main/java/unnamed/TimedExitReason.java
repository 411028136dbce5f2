package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * Pairs a dropped-event reason with a long timestamp. Both fields are final and set only by the
 * constructor.
 */
public final class TimedExitReason {
    public final LogEventDropped.Reason reason;
    public final long timestamp;

    static {
        LogEventDropped.Reason defaultReason = LogEventDropped.Reason.REASON_UNKNOWN;
    }

    public TimedExitReason(long timestamp, LogEventDropped.Reason reason) {
        this.timestamp = timestamp;
        this.reason = reason;
    }
}
