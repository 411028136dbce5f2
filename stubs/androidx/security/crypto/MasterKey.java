// Stand-in for androidx.security-crypto's MasterKey (published on Google's Maven only, which this build cannot reach).
package androidx.security.crypto;

/**
 * Stand-in for security-crypto's MasterKey (not served, see EncryptedFile): the key alias that EncryptedFile.Builder
 * reads. The project's own copy of the library's MasterKey, unnamed.MasterKey, extends it.
 */
public abstract class MasterKey {
    public abstract String getKeyAlias();
}
