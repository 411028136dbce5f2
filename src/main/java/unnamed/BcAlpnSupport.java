/*
 * Adapts a Bouncy Castle JSSE socket to the protocol-negotiation interface. It reports ALPN
 * availability from the shared AlpnState flag, reads the negotiated application protocol back from
 * the socket, and writes an offered protocol list into the socket parameters. The write step runs
 * only for sockets that isSupported accepts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BcAlpnSupport implements SocketProtocolSupport {
    public static final ProtocolSelector INSTANCE = new ProtocolSelector();
    
    @Override
    public final boolean isAlpnAvailable() {
        return AlpnState.available;
    }
    
    @Override
    public final boolean isSupported(SSLSocket sSLSocket) {
        return false;
    }
    
    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        String applicationProtocol;
        applicationProtocol = ((BCSSLSocket) sSLSocket).getApplicationProtocol();
        // Null and the empty string both mean no protocol was negotiated, so callers get null in
        // either case.
        if (applicationProtocol == null ? true : Intrinsics.areEqual(applicationProtocol, "")) {
            return null;
        }
        return applicationProtocol;
    }
    
    @Override
    public final void setProtocols(SSLSocket sSLSocket, String str,
                                   List list) {
        // The list is checked before the support test, so a null list throws even for a socket
        // that would be skipped.
        Intrinsics.checkNotNullParameter(list, "protocols");
        // isSupported returns false for every socket, so this returns before the socket is cast or
        // changed.
        if (!isSupported(sSLSocket)) {
            return;
        }
         BCSSLSocket bCSSLSocket = (BCSSLSocket) sSLSocket;
         BCSSLParameters bCSSLParameters = bCSSLSocket.getParameters();
         // The filtered names are copied into a String array on a fetched parameters object, which
         // takes effect only when it is written back on the next line.
         bCSSLParameters.setApplicationProtocols((String[])((List) TaskKind.filterProtocolNames(list))
        .toArray(new String[0]));
         bCSSLSocket.setParameters(bCSSLParameters);
    }
}
