package unnamed

import kotlinx.serialization.json.Json

/**
 * The app's one Json instance: configs, stored models and the API bodies read through the project's
 * serializers. Keys the models don't know (a newer server's) are skipped.
 */
object JsonConfig {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }
}
