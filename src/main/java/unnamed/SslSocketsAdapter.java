/*
 * Protocol-support adapter built on Android's SSLSockets API. It recognizes supported sockets,
 * reads the negotiated application protocol and sets the ALPN protocol list on a socket.
 * isSupported limits its use to Dalvik runtimes on API 29 or later, where SSLSockets exists.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class SslSocketsAdapter implements SocketProtocolSupport {
    @Override
    public final boolean supportsSocket(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public final String getApplicationProtocol(SSLSocket sslSocket) {
        String applicationProtocol = sslSocket.getApplicationProtocol();
        // Null and empty both come back as null, so callers test a single case.
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }

        return applicationProtocol;
    }

    @Override
    public final boolean isSupported() {
        ProtocolConfig config = ProtocolConfig.instance;
        // Both checks must pass; on API 28 or lower the answer is false whatever the runtime.
        return TaskKind.isDalvik() && (Build.VERSION.SDK_INT >= 29 ? true : false);
    }

    @Override
    public final void configureProtocols(SSLSocket sSLSocket, String string, List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        try {
            SocketConfigurator.configureSocket(sSLSocket);
            // Parameters are read only after SocketConfigurator has run and are written back with
            // setSSLParameters, so the filtered protocol list is applied on top of that
            // configuration.
            SSLParameters sSLParameters = sSLSocket.getSSLParameters();
            ProtocolConfig config = ProtocolConfig.instance;
            sSLParameters.setApplicationProtocols((String[]) TaskKind.filterProtocolNames(list).toArray(new String[0]));
            sSLSocket.setSSLParameters(sSLParameters);
        } catch (IllegalArgumentException e) {
            throw sneakyThrow(new IOException("Android internal error", e));
        }
    }

    // Lets the checked IOException through a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked at runtime, so the exception is thrown as it is.
        throw (T) thrown;
    }
}
