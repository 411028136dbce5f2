package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import java.util.concurrent.ConcurrentHashMap

/** What the project's Json decodes with: a kotlinx deserializer. */
typealias ValueDeserializer = DeserializationStrategy<Any?>

/**
 * The project's Json (kotlinx-serialization's Json, on the project's copy), decoding through the served kotlinx Json
 * built with its settings. configuration and options are the same settings under the two names its readers use;
 * holder is the per-descriptor cache of derived name maps (DeviceUtils.getElementIndex); module is the serializers
 * module it was given. instance is the default one (kotlinx's Json.Default).
 */
open class JsonParser(settings: JsonSettings, @JvmField val module: Any?) {
    @JvmField
    val configuration: JsonSettings = settings

    @JvmField
    val options: JsonSettings = settings

    @JvmField
    val holder = SchemaCache()

    @OptIn(ExperimentalSerializationApi::class)
    private val json: Json = Json {
        decodeEnumsCaseInsensitive = settings.ignoreCase
        useAlternativeNames = settings.useAlternativeNames
    }

    fun decode(deserializer: ValueDeserializer, string: String): Any? = json.decodeFromString(deserializer, string)

    /** The derived values of each descriptor, by key (kotlinx's DescriptorSchemaCache). */
    class SchemaCache {
        @JvmField
        val storage = ConcurrentHashMap<Any?, Any?>(16)

        fun getCached(descriptor: SerialDescriptor, key: Any?): Any? = (storage[descriptor] as Map<*, *>?)?.get(key)
    }

    companion object {
        @JvmField
        val instance = JsonParser(JsonSettings(), null)
    }
}
