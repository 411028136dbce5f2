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
    public float ratePerMile;
    public float secondsPerMile;
}
