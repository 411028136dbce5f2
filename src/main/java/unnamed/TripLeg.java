package unnamed;

/**
 * One leg of a trip's speed-limit data (TripSpeedLimitData.legs): the time span from startTs to
 * endTs, in the trip's timestamps, and the speed limit that holds on it in mph. The route drawing
 * reads them as start, end and limit.
 */
public final class TripLeg {
    public long startTs;
    public long endTs;
    public float speedLimitMph;

    public long getStart() {
        return startTs;
    }

    public long getEnd() {
        return endTs;
    }

    public float getLimit() {
        return speedLimitMph;
    }

    @Override
    public String toString() {
        return "TripLeg{start=" + startTs + ", end=" + endTs + ", limit=" + speedLimitMph + '}';
    }
}
