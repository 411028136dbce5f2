/*
 * Pairs an encryption key with a MAC key; two pairs are equal only if both are exactly this class
 * and both keys match. A null key in this pair makes equals, hashCode and toString throw a
 * NullPointerException.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.SecretKey;

public final class SecretKeyPair
{
    public SecretKey encryptionKey;
    public SecretKey macKey;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null) {
            return false;
        }
        if (SecretKeyPair.class != object.getClass()) {
            return false;
        }
        SecretKeyPair keyPair = (SecretKeyPair)object;

        if (!this.macKey.equals(keyPair.macKey)) {
            return false;
        }
        if (!this.encryptionKey.equals(keyPair.encryptionKey)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode()
    {
        int encryptionHash = this.encryptionKey.hashCode();
        // 31-based combination: (31 + encryption hash) × 31 + MAC hash.
        return this.macKey.hashCode() + (31 + encryptionHash) * 31;
    }

    @Override
    public final String toString()
    {
        // Flag 2 is Base64.NO_WRAP, giving both encodings on one line, joined by a colon,
        // encryption key first.
        String encodedEncryptionKey = Base64.encodeToString(this.encryptionKey.getEncoded(), 2);
        String encodedMacKey = Base64.encodeToString(this.macKey.getEncoded(), 2);
        return encodedEncryptionKey + ":" + encodedMacKey;
    }
}
