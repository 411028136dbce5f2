package unnamed;

/** What ResourceHolder's socket reference holds: a handle of the connection's socket (SocketHandle). */
public interface ConnectionHandle {
}
