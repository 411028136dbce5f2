/*
 * Holds one shared instance of a Conscrypt hostname verifier implementation.
 */
package unnamed;

import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptVerifierHolder implements ConscryptHostnameVerifier {
    public static final ConscryptVerifierHolder INSTANCE = new ConscryptVerifierHolder();
}
