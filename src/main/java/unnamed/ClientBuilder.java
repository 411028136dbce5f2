/*
 * Collects HTTP client settings, each given a default by the constructor: a dispatcher, a new
 * connection pool, two empty interceptor lists, shared authenticator, cookie, DNS and pinning
 * constants, the platform socket factory, and the client's default connection specs and protocols.
 * Every field except the redirect flags, the cache and the timeouts is final. The interceptor
 * lists are still mutable and can be appended to.
 */
package unnamed;

import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

public final class ClientBuilder {
    public final SessionController dispatcher;
    public final ConnectionPool connectionPool;
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;

    public final MultiTaskHandler eventListenerFactory;
    public final boolean retryOnConnectionFailure;
    public final ClientAuthenticator authenticator;
    /**
     * Both redirect flags start true and can be changed after construction.
     */
    public boolean followRedirects;
    public boolean followSslRedirects;
    public final CookieJar cookieJar;
    /**
     * No default is assigned, so the cache stays null until a caller sets it.
     */
    public DiskCache cache;
    public final ClientAuthenticator proxyAuthenticator;
    public final ClientAuthenticator proxyAuthenticatorDefault;
    public final SocketFactory socketFactory;
    public final List connectionSpecs;
    public final List protocols;
    public final HostResolver dns;
    public final PinningConfig certificatePinner;
    /**
     * All three timeouts start at 10000 and can be changed after construction.
     */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public ClientBuilder() {
        this.dispatcher = new SessionController(5);
        this.connectionPool = new ConnectionPool();
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        this.eventListenerFactory = new MultiTaskHandler();

        this.retryOnConnectionFailure = true;
        // authenticator and proxyAuthenticatorDefault share this DEFAULT object, while
        // proxyAuthenticator uses PROXY_DEFAULT.
        ClientAuthenticator defaultAuthenticator = ClientAuthenticator.DEFAULT;
        this.authenticator = defaultAuthenticator;
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.cookieJar = CookieJar.NO_COOKIES;
        this.proxyAuthenticator = ClientAuthenticator.PROXY_DEFAULT;
        this.proxyAuthenticatorDefault = defaultAuthenticator;
        SocketFactory socketFactory = SocketFactory.getDefault();
        // A null default factory fails here, at construction, instead of later at connect time.
        Intrinsics.checkNotNullExpressionValue(socketFactory, "getDefault()");
        this.socketFactory = socketFactory;
        this.connectionSpecs = NetworkClient.DEFAULT_CONNECTION_SPECS;
        this.protocols = NetworkClient.DEFAULT_PROTOCOLS;
        this.dns = HostResolver.DEFAULT;
        this.certificatePinner = PinningConfig.DEFAULT;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }
}
