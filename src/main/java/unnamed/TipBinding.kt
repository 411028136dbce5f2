package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/** A preferences DataStore with the scope its writes run in; the logout (TaskKind.initServices) clears every key. */
class PreferencesStore(val store: DataStore<Preferences>, val scope: CoroutineScope) {
    suspend fun clear() {
        store.edit { it.clear() }
    }
}

/** What AppContainer.tipBinding holds: the driving tips' store, cleared at logout. */
class TipBinding(private val tipStore: PreferencesStore) {
    fun getTipStore(): PreferencesStore = tipStore
}
