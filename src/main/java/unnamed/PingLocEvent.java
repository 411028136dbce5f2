package unnamed;

/**
 * A row of ping_loc_event: one location ping, its JSON text encrypted or not.
 */
public final class PingLocEvent {
    public long id;
    public long timestamp;
    public boolean isEncrypted;
    public String pingMsg;
}
