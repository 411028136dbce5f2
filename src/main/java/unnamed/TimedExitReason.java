package unnamed;

/**
 * An exit reason paired with a timestamp. Both are fixed at construction.
 */
public final class TimedExitReason {
    public final ExitReasonCode reason;
    public final long timestamp;

    static {
        ExitReasonCode defaultReason = ExitReasonCode.REASON_UNKNOWN;
    }

    public TimedExitReason(long timestamp, ExitReasonCode reason) {
        this.timestamp = timestamp;
        this.reason = reason;
    }
}
