package unnamed;

/**
 * A drive session's scores: one score per DrivingEventType (indexed by ordinal; null until the trip is scored) and
 * the overall driving score. The trip report and the saved trip read them.
 */
public final class EventLog {
    public int[] counts;
    public int score;
}
