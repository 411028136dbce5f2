package unnamed;

/**
 * One entry of the trip types API reply: the trip's detection timestamp (matched against the local
 * trips' start timestamps), the server's trip type and the reason given for it ("" when absent).
 */
public final class TripTypeEntry {
    public final Long startTs;
    public final Object type;
    public final Object reason;

    public TripTypeEntry(Long startTs, Integer type, String reason) {
        this.startTs = startTs;
        this.type = type;
        this.reason = reason;
    }
}
