/*
 * Contract for an object that tests whether it handles an SSLSocket and adapts that socket into a
 * SocketProtocolSupport.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SslSocketAdapter {
    boolean matchesSocket(SSLSocket sslSocket);

    SocketProtocolSupport adapt(SSLSocket sslSocket);
}
