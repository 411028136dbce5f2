package unnamed;

/**
 * A row of ping_event: one analytics ping, its JSON text encrypted or not.
 */
public final class PingEvent {
    public int id;
    public long timestamp;
    public boolean encrypted;
    public String pingMsg;

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public final void setPingMsg(String pingMsg) {
        this.pingMsg = pingMsg;
    }
}
