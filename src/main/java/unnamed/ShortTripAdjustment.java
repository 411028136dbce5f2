package unnamed;

/**
 * The core config's shortTrip settings: a trip that ends less than maxDistance metres from the
 * previous one gets ratePerMile and secondsPerMile of extra cost and time per mile of the gap. Off
 * unless the config turns it on.
 */
@ProvidedBy
public final class ShortTripAdjustment {
    public boolean enabled;
    public long maxDistance;
    /** Below this gap, in metres, the trip map draws the compensation as a straight line. */
    public long minDistance;
    public float ratePerMile;
    public float secondsPerMile;
}
