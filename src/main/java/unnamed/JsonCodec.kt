package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** Encodes and decodes stored values with the app's Json. */
class JsonCodec(private val json: Json) {
    fun <T> encode(serializer: KSerializer<T>, value: T): String = json.encodeToString(serializer, value)

    fun <T> decode(serializer: KSerializer<T>, text: String): T = json.decodeFromString(serializer, text)

    companion object {
        @JvmField
        val instance = JsonCodec(JsonConfig.json)
    }
}
