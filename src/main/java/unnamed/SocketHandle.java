package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;

/**
 * The socket handle that ResourceHolder's socket reference holds: closing the holder closes this socket, and only it.
 */
public class SocketHandle implements ConnectionHandle {
    public final Socket socket;

    public SocketHandle(Socket socket) {
        this.socket = socket;
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
