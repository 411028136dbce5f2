package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Restores the stored state from preferences, then continues on the main dispatcher.
class PrefsLoader(private val state: UpdateEvent) {

    suspend fun load() {
        val storage = state.storageManager as ComponentHolder
        // Any read or decode failure is logged and treated as no stored value, so loading still
        // goes on.
        val result: Any? = try {
            val stored = (storage.primary as StorageManager).getString("p_en_dr__j")
            // A missing key gives null and leaves the current state untouched.
            if (stored != null) JsonParser.instance.decode(storage.secondary as ValueDeserializer, stored) else null
        } catch (e: Exception) {
            val logger = Analytics.getInstance()
            val debug = AnalyticsEvent2.debug
            MessageFormatter.logWithPrefix("Prefs storage: ", e.message, logger, debug)
            null
        }
        // Only publish the restored value when it differs from the current one.
        if (result != null) {
            val holder = state.stateHolder as MutableStateFlow<Any?>
            if (holder.value != result) holder.value = result
        }

        // This runs even when nothing was restored or decoding failed.
        withContext(Dispatchers.Main, ConnectionLaunchJob(state, null))
    }
}
