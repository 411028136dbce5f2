package unnamed

import com.google.crypto.tink.BinaryKeysetReader
import com.google.crypto.tink.KeysetReader
import java.io.InputStream

/** Kind 7: reads a binary (serialized proto) keyset or encrypted keyset from a stream (Tink's BinaryKeysetReader). */
class StreamReader(@JvmField val kind: Int, stream: InputStream) : KeysetReader by BinaryKeysetReader.withInputStream(stream)
