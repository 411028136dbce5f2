package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's [DataSyncDispatcher] (ServiceLocator.getDataSyncDispatcher): a repository's sync source is a
 * FactoryRegistry of kind 17 (its record parser and the key naming its enrollment path). The path is fetched
 * with the app's authorized JSON client, a successful reply's list is parsed with that parser, and the list
 * (null when the call failed) goes back to the repository's onBatchReceived.
 */
class SyncDispatcher : DataSyncDispatcher {
    override fun requestSync(repository: BaseSyncRepository<*>, force: Boolean) {
        val source = repository.syncSource as FactoryRegistry
        val parser = source.first as JsonListParser
        val path = (source.second as NamedItem).getName3()
        val client = AppServices.getNetworkManager().getClient(RequestType2.JSON)
        val handler = ResponseHandler2 { statusCode, body ->
            if (statusCode in 200..299 && body != null) parser.parseList(body) else null
        }
        ApiClient.get(client, path, HashMap(), "DataSyncApi", handler) { result ->
            @Suppress("UNCHECKED_CAST")
            val target = repository as BaseSyncRepository<Any?>
            AppScopes.application.launch(Dispatchers.IO) {
                target.onBatchReceived(result.data as List<Any?>?)
            }
        }
    }
}
