package unnamed;

/**
 * Bytes this app received and sent on one network type, as SessionManager2.queryDataUsage reads
 * them from NetworkStatsManager for the data usage panel.
 */
public final class DataUsage {
    public final int kind;
    public long rxBytes;
    public long txBytes;

    public DataUsage(int kind) {
        this.kind = kind;
    }
}
