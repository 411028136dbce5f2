package unnamed

import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.proto.KeysetInfo

/** The key ids, types and states of a keyset, without its key material (Tink's keyset info). */
object KeysetUtil {
    @JvmStatic
    fun getKeysetInfo(keyset: Keyset): KeysetInfo = CleartextKeysetHandle.fromKeyset(keyset).keysetInfo
}
