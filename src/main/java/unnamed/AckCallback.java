package unnamed;

/**
 * Told whether the server took a push task's acknowledgement (PushAckCallback.sendAck).
 */
public interface AckCallback {
    void onAck(boolean acknowledged);
}
