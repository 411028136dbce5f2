package unnamed;

/**
 * Where a Fetcher fetches from, as SharedHelper.createFetcher builds it out of a FetchRequestSpec: the
 * request's kind, spec and name, and the listener the endpoint reports to. Nothing in the tree reads
 * more of it than it holds.
 */
public final class FetchEndpoint {
    public final int kind;
    public final Object spec;
    public final String name;
    public final Object listener;

    public FetchEndpoint(int kind, Object spec, String name, Object listener) {
        this.kind = kind;
        this.spec = spec;
        this.name = name;
        this.listener = listener;
    }
}
