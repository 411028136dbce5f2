/*
 * Extends the androidx MasterKey with a key alias and a mode. The constructor that runs fixes the
 * mode: the one-string form sets 1, the spec-and-alias form sets 0 and the four-argument form sets
 * 2. Only toString reads the mode: in mode 0 it probes the Android key store for the alias.
 * getName3 turns the alias into an enrollment path for the current session.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public final class MasterKey extends androidx.security.crypto.MasterKey implements NamedItem {
    public final String keyAlias;
    public final int mode;

    public MasterKey(String spec) {
        this.mode = 1;
        this.keyAlias = spec;
    }

    public MasterKey(Object spec, String keyAlias) {
        this.mode = 0;
        this.keyAlias = keyAlias;
        KeyGenParameterSpec parameterSpec = (KeyGenParameterSpec)spec;
    }

    public MasterKey(String spec, String other, String extra, boolean flag) {
        this.mode = 2;
        this.keyAlias = spec;
    }

    @Override
    public String getKeyAlias() {
        return this.keyAlias;
    }

    @Override
    public final String getName3() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        EnrollmentUrls urls = ServiceLocator.getLogger();
        String sessionId = ServiceLocator.getSessionId();
        // A null session id becomes an empty string, the alias goes in as a one-item list between
        // the vehicles and services segments, and only the first built path is returned.
        return (String)EnrollmentUrls.buildEnrollmentPaths(urls, sessionId != null ? sessionId : "", "vehicles", ObservableBase.singletonList2(this.keyAlias), "services", 32).get(0);
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                // Reports whether the alias exists in the Android key store
                boolean keyStoreBacked = false;
                // Any key store failure is swallowed and leaves keyStoreBacked false, so the
                // string still builds.
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    keyStoreBacked = keyStore.containsAlias(this.keyAlias);
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException exception) {
                }
                return "MasterKey{keyAlias=" + this.keyAlias + ", isKeyStoreBacked=" + keyStoreBacked + '}';
            // Modes 1 and 2 use the superclass text.
            default:
                return super.toString();
        }
    }
}
