package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer

/**
 * A stored-value repository (UserItemRepository): its state flow starts from the value saved under "p_en_dr__j",
 * if any, and saveValue stores a new value there and publishes it. Once restored, the repository's sync starts on the
 * main thread (ConnectionLaunchJob, as PrefsLoader hands it on). BaseSyncHandler's sync-handler and
 * audience-filter members (isReady, isSyncing, getVersion, notifyTags) are not part of this role.
 */
abstract class StoredStateRepository(scope: CoroutineScope, preference: StoredPreference) : UpdateEvent {
    @JvmField
    var stateHolder: Any? = null

    @JvmField
    var storageManager: Any? = preference

    init {
        val json = preference.storage.getString("p_en_dr__j", null)
        stateHolder = MutableStateFlow(json?.let { JsonCodec.instance.decode(preference.serializer, it) })
        CoroutineLauncher.launch(scope, Dispatchers.Main, ConnectionLaunchJob(this, null), 2)
    }

    suspend fun saveValue(data: Any?) {
        val preference = storageManager as StoredPreference
        val json = JsonCodec.instance.encode(preference.serializer as KSerializer<Any?>, data)
        (preference.storage as StorageManager).putString("p_en_dr__j", json, true)
        val state = stateHolder as MutableStateFlow<Any?>
        // The state is updated only when the saved value differs, so observers aren't notified for
        // an unchanged value.
        if (state.value != data) {
            state.value = data
        }
    }
}
