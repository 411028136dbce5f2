package unnamed;

/**
 * One time interval of a trip's interval analysis (FileUtil.buildLocationIntervals and the event
 * windows): its start and end in ms, its length, and whether it was kept in its capped set
 * (visible 1) or only recorded (visible 0). Intervals built without the flag are kept ones.
 */
public final class LocationInterval {
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final int visible;

    public LocationInterval(long startTime, long endTime, long duration, int visible) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.visible = visible;
    }

    public LocationInterval(long startTime, long endTime, long duration) {
        this(startTime, endTime, duration, 1);
    }
}
