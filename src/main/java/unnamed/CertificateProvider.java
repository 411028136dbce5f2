/*
 * Declares a lookup that takes an X.509 certificate and returns an X509Certificate.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateProvider {
    X509Certificate trustedCertificate(java.security.cert.X509Certificate cert);
}
