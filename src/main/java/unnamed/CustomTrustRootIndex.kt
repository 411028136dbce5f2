/*
 * Finds the trusted root for a certificate by reflectively calling a trust-manager method that
 * looks up a TrustAnchor by issuer and signature. Equality and hashing combine the trust manager
 * and the method, so two indexes over the same pair compare equal.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class CustomTrustRootIndex(val trustManager: X509TrustManager, val findByIssuerAndSignatureMethod: Method) : iM0 {

    /**
     * Returns the anchor's certificate. An InvocationTargetException from the lookup is treated as
     * no match and yields null. An IllegalAccessException becomes an AssertionError.
     */
    override fun a(certificate: X509Certificate): X509Certificate? {
        try {
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, certificate) as TrustAnchor
            return trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            return null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is CustomTrustRootIndex) {
            val otherIndex = other
            val otherTrustManager = otherIndex.trustManager
            if (this.trustManager == otherTrustManager) {
                return this.findByIssuerAndSignatureMethod == otherIndex.findByIssuerAndSignatureMethod
            }
            return false
        }
        return false
    }

    override fun hashCode(): Int {
        // The trust manager's hash is multiplied by 31 and the method's hash is added, built from
        // the same two fields equals compares.
        return this.findByIssuerAndSignatureMethod.hashCode() + (this.trustManager.hashCode() * 31)
    }

    override fun toString(): String {
        return "CustomTrustRootIndex(trustManager=" + trustManager + ", findByIssuerAndSignatureMethod=" + findByIssuerAndSignatureMethod + ")"
    }

}
