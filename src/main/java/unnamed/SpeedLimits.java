package unnamed;

/** The core config's speedLimits: the speed in km/h above which a fix counts toward a speed start. */
@ProvidedBy
public final class SpeedLimits {
    public float minSpeedKmh;
}
