/*
 * Android TLS platform that, once at construction, keeps the socket adapters reporting support,
 * then hands each socket's TLS extension setup and negotiated-protocol lookup to the first kept
 * adapter whose matchesSocket accepts it. Certificate chain cleaning prefers a wrapper over the
 * platform's X509TrustManagerExtensions and falls back to a basic cleaner built from the trust
 * manager's roots. Cleartext permission is answered per host by the system network security
 * policy.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidTlsPlatform extends ProtocolConfig {
    /**
     * True only when TaskKind.isDalvik() holds and the API level is 29 or higher; computed once
     * when the class loads.
     */
    public static final boolean ANDROID_10_OR_LATER;
    /**
     * Adapters whose isSupported returned true at construction, kept in slot order; both socket
     * lookups take the first match, so earlier slots win.
     */
    public final ArrayList socketAdapters;

    static {
        boolean z = false;
        if (TaskKind.isDalvik() && Build.VERSION.SDK_INT >= 29) {
            z = true;
        }
        ANDROID_10_OR_LATER = z;
    }

    public AndroidTlsPlatform() {
        super(0);
        SocketProtocolSupport[] socketProtocolSupportArr = new SocketProtocolSupport[4];
        // Slot 0 uses the same Dalvik and API 29 test as the static flag and is null otherwise;
        // the other three slots are always filled.
        socketProtocolSupportArr[0] = (TaskKind.isDalvik() && Build.VERSION.SDK_INT >= 29) ? new Android10SocketSupport() : null;
        socketProtocolSupportArr[1] = new DeferredSocketSupport(AndroidSocketSupport.factory);
        socketProtocolSupportArr[2] = new DeferredSocketSupport(ConscryptPlatform.factory);
        socketProtocolSupportArr[3] = new DeferredSocketSupport(BcAlpnSupport.factory);
        ArrayList candidates = ArrayAccess.filterNotNull(socketProtocolSupportArr);
        ArrayList arrayList = new ArrayList();
        Iterator it = candidates.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Support is checked only here, so the kept list does not change for the life of this
            // object.
            if (((SocketProtocolSupport) next).isSupported()) {
                arrayList.add(next);
            }
        }
        this.socketAdapters = arrayList;
    }

    /**
     * If the X509TrustManagerExtensions constructor rejects the trust manager with
     * IllegalArgumentException, cleaner stays null and a BasicChainCleaner over
     * buildTrustRootIndex is returned instead.
     */
    @Override // unnamed.ProtocolConfig
    public final TextBindingAdapter createCertificateChainCleaner(X509TrustManager x509TrustManager) {
        TextBindingAdapter cleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            extensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException unused) {
            // Unsupported trust manager; the basic cleaner is used instead.
        }
        if (extensions != null) {
            cleaner = new TrustManagerWrapper(x509TrustManager, extensions);
        }
        return cleaner == null ? new BasicChainCleaner(buildTrustRootIndex(x509TrustManager)) : cleaner;
    }

    /**
     * If no kept adapter matches the socket, nothing is configured and the call simply returns.
     */
    @Override // unnamed.ProtocolConfig
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) {
        Object obj;
        Intrinsics.checkNotNullParameter(list, "protocols");
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((SocketProtocolSupport) obj).matchesSocket(sSLSocket)) {
                    break;
                }
            }
        }
        SocketProtocolSupport socketProtocolSupport = (SocketProtocolSupport) obj;
        if (socketProtocolSupport != null) {
            socketProtocolSupport.configureTlsExtensions(sSLSocket, str, list);
        }
    }

    /**
     * Returns null when no kept adapter matches the socket; otherwise the matching adapter's
     * answer.
     */
    @Override // unnamed.ProtocolConfig
    public final String selectProtocol(SSLSocket sSLSocket) {
        Object obj;
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((SocketProtocolSupport) obj).matchesSocket(sSLSocket)) {
                    break;
                }
            }
        }
        SocketProtocolSupport socketProtocolSupport = (SocketProtocolSupport) obj;
        return socketProtocolSupport != null ? socketProtocolSupport.getSelectedProtocol(sSLSocket) : null;
    }

    @Override // unnamed.ProtocolConfig
    public final boolean isCleartextTrafficPermitted2(String str) {
        Intrinsics.checkNotNullParameter(str, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }
}
