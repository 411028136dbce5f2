package unnamed;

/**
 * The running timeout of a trip's end check: the time allowed without movement (budgetMillis), the
 * elapsed-realtime reference it is measured from (elapsedMillis, 0 = the trip start), and whether
 * the long-trip timeout has replaced it (exceeded).
 */
public final class TimeoutState {
    public long budgetMillis;
    public long elapsedMillis;
    public boolean exceeded;
}
