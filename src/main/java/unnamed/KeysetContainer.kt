package unnamed

import com.google.crypto.tink.Aead
import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.KeysetReader
import com.google.crypto.tink.proto.Keyset

/**
 * Keyset handles of ComponentRuntime's keyset role, over Tink's public KeysetHandle / CleartextKeysetHandle:
 * a handle of a plaintext keyset, and a keyset read from an encrypted stream with the keystore cipher.
 */
object KeysetContainer {
    @JvmStatic
    fun fromKeyset(keyset: Keyset): KeysetHandle = CleartextKeysetHandle.fromKeyset(keyset)

    @JvmStatic
    fun readEncrypted(reader: KeysetReader, cipher: TypedHolder?): KeysetHandle =
        KeysetHandle.read(reader, object : Aead {
            override fun encrypt(plaintext: ByteArray, associatedData: ByteArray): ByteArray =
                cipher!!.encrypt(plaintext, associatedData)

            override fun decrypt(ciphertext: ByteArray, associatedData: ByteArray): ByteArray =
                cipher!!.decrypt(ciphertext, associatedData)
        })
}
