package unnamed;

/**
 * A drive session's scores: one score per DrivingEventType (indexed by ordinal; each 0 until the trip is scored, as
 * the trip report writes an unscored trip's) and the overall driving score. The trip report and the saved trip read them.
 */
public final class EventLog {
    public int[] counts = new int[DrivingEventType.values().length];
    public int score;
}
