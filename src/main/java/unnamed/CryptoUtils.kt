package unnamed

/** The Kotlin callers' name for CipherUtils; an Encryptor's `key` is its key pair. */
object CryptoUtils {
    @JvmStatic
    fun encrypt(plainText: String?, keys: SecretKeyPair?): String = CipherUtils.encrypt(plainText, keys)
}

val Encryptor.key: SecretKeyPair?
    get() = keyPair
