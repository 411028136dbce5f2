package unnamed;

/** The core config's lowSpeed: the limit in km/h under which driving counts as low speed. */
@ProvidedBy
public final class LowSpeedConfig {
    public int limit;
}
