package unnamed

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import kotlin.coroutines.CoroutineContext
import okhttp3.Headers
import okhttp3.RequestBody

/** A flag supplier's read of its current value (Authenticator kinds 26-28 and the long flag). */
interface FlagInitializer {
    fun initialize(): Any?
}

/** Copies a range of a byte array (the protobuf byte-string copier shape). */
interface ByteArrayCopier {
    fun copyBytes(source: ByteArray?, offset: Int, length: Int): ByteArray?
}

/** Tells which message classes it serves and builds their schema info (protobuf's message-info factory shape). */
interface MessageInfoSelector {
    fun isSupported(type: Class<*>): Boolean

    fun getMessageInfo(type: Class<*>): MessageSchemaInfo
}

/** Resolves a value given under a key; null when it has none. */
interface HeaderResolver {
    fun resolve(key: String?, value: String?): String?
}

/** The component that Authenticator's kind-13 factory requires from the firebase component container. */
interface RequiredComponent

/** A TLS cipher suite by its Java name; CACHE holds each one made, under the name it was asked by. */
class TlsCipherSuite(@JvmField val javaName: String) {
    override fun toString(): String = javaName

    companion object {
        @JvmField
        val CACHE: MutableMap<String, TlsCipherSuite> = LinkedHashMap()
    }
}

/** A firebase installation id and its authentication token (empty when either could not be had). */
class InstallationIdResult(@JvmField val fid: String, @JvmField val authToken: String)

/** The installation's current token, refreshed only when it has expired. */
fun FirebaseInstallations.getToken(): Task<InstallationTokenResult> = getToken(false)

/** A context element counts as one entry, as LruCache's default sizeOf counts one. */
fun CoroutineContext.Element.getIndex(): Int = 1

/** A request as the image pipeline hands it on: url, method, body, headers and the caller's tag. */
class ProducerContext(
    @JvmField val url: String,
    @JvmField val method: String,
    @JvmField val body: RequestBody?,
    @JvmField val headers: Headers,
) {
    @JvmField
    var tag: Any? = null
}

/** An image model by its uri's string. */
class UriModel(@JvmField val uri: String)
