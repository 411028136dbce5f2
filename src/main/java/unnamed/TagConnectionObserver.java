package unnamed;

/**
 * Told by a tag connection (BleTagConnection) each time its tag has connected, after the manager has queued the
 * connect event.
 */
public interface TagConnectionObserver {
    void onTagConnected(ConnectEvent event);
}
