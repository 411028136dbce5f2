package unnamed;

/** What a data helper query gives the measurement service: the app id and whether the session is included. */
public final class QueryResult {
    public final String appId;
    public final boolean withSession;

    public QueryResult(String appId, boolean withSession) {
        this.appId = appId;
        this.withSession = withSession;
    }
}
