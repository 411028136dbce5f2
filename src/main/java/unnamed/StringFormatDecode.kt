package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.StringFormat

/** The deserializer that a kotlinx-serialization response converter decodes its body with. */
typealias DeserializationLoader = DeserializationStrategy<*>

/** Decodes a response body's text with the converter's string format (kotlinx's decodeFromString). */
fun StringFormat.decode(loader: DeserializationLoader, text: String): Any? = decodeFromString(loader, text)
