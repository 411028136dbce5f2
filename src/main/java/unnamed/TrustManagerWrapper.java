/*
 * Checks a server certificate chain for a hostname through the platform's
 * X509TrustManagerExtensions and returns the validated chain it produces, turning certificate
 * failures into SSLPeerUnverifiedException. Two wrappers are equal exactly when they wrap the same
 * trust manager object, and the hash uses that object's identity, so equals and hashCode agree.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustManagerWrapper extends TextBindingAdapter {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public TrustManagerWrapper(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    public final List cleanChain(String hostname, List chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // The chain list is copied into an array, as the extension call requires.
        Object[] array = chain.toArray(new X509Certificate[0]);
        List<X509Certificate> list;
        try {
            // The auth type is fixed to RSA for every check.
            list = this.extensions.checkServerTrusted((X509Certificate[]) array, "RSA", hostname);
        } catch (CertificateException e) {
            SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(e.getMessage());
            // The original certificate error stays attached as the cause, and the new exception is
            // thrown unchecked.
            sSLPeerUnverifiedException.initCause(e);
            throw sneakyThrow(sSLPeerUnverifiedException);
        }
        Intrinsics.checkNotNullExpressionValue(list, "x509TrustManagerExtensio\u2026ficates, \"RSA\", hostname)");
        return list;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TrustManagerWrapper && ((TrustManagerWrapper) other).trustManager == this.trustManager;
    }

    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
