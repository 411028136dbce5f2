package unnamed;

import android.util.Base64;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;

/**
 * Encrypts a stored event with an Encryptor's keys: AES/CBC with a random IV, then an HmacSHA256
 * over IV and cipher text. The result reads "iv:mac:cipherText", each part Base64 (NO_WRAP).
 */
public final class CipherUtils {
    private static final int IV_LENGTH = 16;

    private CipherUtils() {
    }

    public static String encrypt(String plainText, SecretKeyPair keys) throws GeneralSecurityException, UnsupportedEncodingException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keys.encryptionKey, new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plainText.getBytes("UTF-8"));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(keys.macKey);
        mac.update(iv);
        mac.update(cipherText);
        byte[] tag = mac.doFinal();
        return Base64.encodeToString(iv, Base64.NO_WRAP) + ":" + Base64.encodeToString(tag, Base64.NO_WRAP) + ":" + Base64.encodeToString(cipherText, Base64.NO_WRAP);
    }
}
