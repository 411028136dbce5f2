package unnamed;

/**
 * One trip in a tag's trip list reply: its start and end times (epoch milliseconds) and its name on the tag.
 */
public final class TripEntry {
    public final long startTime;
    public final long endTime;
    public final String name;

    public TripEntry(long startTime, long endTime, String name) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
    }
}
