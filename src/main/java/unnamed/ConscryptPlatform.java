/*
 * Adapts Conscrypt's socket API to SocketProtocolSupport. For sockets Conscrypt recognizes,
 * configureTls turns on session tickets and sets the ALPN protocol names, and getSelectedProtocol
 * reads back the negotiated protocol. Other sockets are left untouched and report null.
 * Availability comes from ConscryptSupport.available.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform implements SocketProtocolSupport
{
    public static final ConscryptHolder instance = new ConscryptHolder();

    @Override
    public final boolean isSupported(SSLSocket sslSocket)
    {
        return Conscrypt.isConscrypt((SSLSocket) sslSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket)
    {
        // Non-Conscrypt sockets return null without calling into Conscrypt.
        return (isSupported(sslSocket) ? Conscrypt.getApplicationProtocol((SSLSocket) sslSocket) : null);
    }

    @Override
    public final boolean isAvailable()
    {
        return ConscryptSupport.available;
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols)
    {
        // protocols must be non-null even for non-Conscrypt sockets, because this check runs
        // before isSupported.
        Intrinsics.checkNotNullParameter(protocols, "protocols");

        if (isSupported(sslSocket))
        {
            Conscrypt.setUseSessionTickets((SSLSocket) sslSocket, true);

                ProtocolConfig ptc1 = ProtocolConfig.INSTANCE;
                // The list goes through TaskKind.filterProtocolNames before becoming the String
                // array that Conscrypt.setApplicationProtocols takes.
                Object[] localObjects = TaskKind.filterProtocolNames(protocols).toArray(new String[0]);
                String[] arrayOfStrings = (String[])localObjects;

                Conscrypt.setApplicationProtocols((SSLSocket) sslSocket, arrayOfStrings);
        }
    }
}
