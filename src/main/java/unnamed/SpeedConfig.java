package unnamed;

/** The core config's speedConfig: the speed in km/h above which a fix counts as moving. */
@ProvidedBy
public final class SpeedConfig {
    public float minSpeed;
}
