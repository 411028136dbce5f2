/*
 * Returns a fresh array of i random bytes filled by a SecureRandom taken from a shared pool; a
 * negative i throws NegativeArraySizeException.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomBytes {

    public static final RandomPool SECURE_RANDOM_POOL = new RandomPool(7);

    public static byte[] randomBytes(int i) {
        byte[] bArr = new byte[i];
        ((SecureRandom) SECURE_RANDOM_POOL.get()).nextBytes(bArr);
        return bArr;
    }
}
