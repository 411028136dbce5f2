package unnamed;

/** A stretch of time, in epoch milliseconds, in which a sensor or GPS gave no data. */
public final class GapRange {
    public final long start;
    public final long end;

    public GapRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
