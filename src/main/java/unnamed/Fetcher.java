package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * What SharedHelper.createFetcher hands back: the endpoint, the payload, the timeouts, the options,
 * the listener and the single-thread executor made for it. createFetcher has no caller in the tree and
 * nothing shows how a fetch runs, so it holds these and hands them back.
 */
public final class Fetcher {
    public final FetchEndpoint endpoint;
    public final Object payload;
    public final FetchTimeouts timeouts;
    public final Object options;
    public final Object listener;
    public final ExecutorService executor;

    public Fetcher(FetchEndpoint endpoint, Object payload, FetchTimeouts timeouts, Object options, Object listener,
            ExecutorService executor) {
        this.endpoint = endpoint;
        this.payload = payload;
        this.timeouts = timeouts;
        this.options = options;
        this.listener = listener;
        this.executor = executor;
    }
}
