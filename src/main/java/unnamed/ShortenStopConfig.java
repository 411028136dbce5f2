package unnamed;

/**
 * The trip detection's shortened stop, in seconds: after a stop the service keeps detecting for
 * shortenTimeout instead of stopping completely. A negative shortenTimeout turns it off, as here
 * unless the config gives one.
 */
@ProvidedBy
public final class ShortenStopConfig {
    public long shortenTime;
    public long shortenTimeout = -1L;
}
