package unnamed;

/**
 * What SharedHelper.createFetcher builds a Fetcher from: the endpoint (kind, spec, name), the
 * payload, the connect/read/call timeouts, the options and the listener that the endpoint and the
 * Fetcher both get.
 */
public final class FetchRequestSpec {
    public final int kind;
    public final Object spec;
    public final String name;
    public final Object listener;
    public final Object payload;
    public final long connectTimeout;
    public final long readTimeout;
    public final long callTimeout;
    public final Object options;

    public FetchRequestSpec(int kind, Object spec, String name, Object listener, Object payload, long connectTimeout, long readTimeout, long callTimeout, Object options) {
        this.kind = kind;
        this.spec = spec;
        this.name = name;
        this.listener = listener;
        this.payload = payload;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.callTimeout = callTimeout;
        this.options = options;
    }
}
