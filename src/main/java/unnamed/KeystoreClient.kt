package unnamed

import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient
import com.google.crypto.tink.subtle.Validators
import java.security.KeyStore

/**
 * Kind 1: the Android Keystore as key store of a keyset's master key ("android-keystore://" URIs): the cipher of
 * a key (TypedHolder kind 4, AES-GCM in the keystore) and the key's creation when it is not there yet.
 */
class KeystoreClient(@JvmField val kind: Int) {

    fun getAead(uri: String): TypedHolder {
        val keyId = Validators.validateKmsKeyUriAndRemovePrefix(AndroidKeystoreKmsClient.PREFIX, uri)
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        return TypedHolder(keyId, keyStore)
    }

    companion object {
        /** True when the key was created now, false when it was there already. */
        @JvmStatic
        fun generateKeyIfMissing(uri: String): Boolean {
            val keyId = Validators.validateKmsKeyUriAndRemovePrefix(AndroidKeystoreKmsClient.PREFIX, uri)
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (keyStore.containsAlias(keyId)) {
                return false
            }
            AndroidKeystoreKmsClient.generateNewAeadKey(uri)
            return true
        }
    }
}
