package unnamed;

/**
 * A Fetcher's connect, read and call timeouts, as FetchRequestSpec carries them.
 */
public final class FetchTimeouts {
    public final long connectTimeout;
    public final long readTimeout;
    public final long callTimeout;

    public FetchTimeouts(long connectTimeout, long readTimeout, long callTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.callTimeout = callTimeout;
    }
}
