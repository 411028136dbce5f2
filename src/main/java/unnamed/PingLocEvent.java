package unnamed;

/**
 * A row of ping_loc_event: one location ping, its JSON text encrypted or not.
 */
public final class PingLocEvent {
    public long id;
    public long timestamp;
    public boolean isEncrypted;
    public String pingMsg;

    /** The stored message (ping_msg), under the name the ping task sets it by. */
    public String getData() {
        return pingMsg;
    }

    public void setData(String data) {
        pingMsg = data;
    }

    public void setEncrypted(boolean encrypted) {
        isEncrypted = encrypted;
    }
}
