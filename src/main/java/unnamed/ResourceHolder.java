package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {
    public ValueProvider connectionRef;
    public SessionManager2 ioDispatcher;
    public ValueProvider socketRef;
    public ValueProvider timeoutRef;
    public ValueProvider sourceRef;
    public ExistingValueConflict scope;

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // Only the socket reference is closed. It must hold a SocketHandle, otherwise the cast
        // throws ClassCastException.
        ConnectionHandle handle = (ConnectionHandle) this.socketRef.get();
        ((SocketHandle) handle).close();
    }
}
