package unnamed;

/**
 * Long-trip settings of the core config (detection.longTripConfig), in seconds: once a trip has run
 * thresholdSeconds, the trip-end timeout becomes timeoutSeconds. Off unless the config turns it on.
 */
@ProvidedBy
public final class LongTripConfig {
    public final boolean enabled;
    public final long thresholdSeconds;
    public final long timeoutSeconds;

    public LongTripConfig() {
        this.enabled = false;
        this.thresholdSeconds = 0L;
        this.timeoutSeconds = 0L;
    }
}
