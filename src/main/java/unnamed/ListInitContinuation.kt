package unnamed

import java.util.Collections

internal suspend fun initItems(repository: SyncRepository) {
    // Loads only when items is null or empty. Otherwise nothing is fetched or posted.
    if (repository.items == null || repository.items!!.isEmpty()) {
        val items: List<Any> = repository.fetchSource().fetchAll()
        repository.items =
            Collections.synchronizedList(ArrayList(items))
        repository.resultLiveData.onNext(repository.items)
    }
}
