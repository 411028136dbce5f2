package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the block that loads the items, picks the one to deliver and hands it to [emitter].
 */
fun loadAndDispose(loader: ItemLoader, emitter: SingleValueEmitter): suspend CoroutineScope.() -> Unit = {
    val loadedItems = loader.source.load()

    var selectedItem: Any? = null
    val items = loadedItems.items
    if (loadedItems.successful && items != null) {
        // Only the first loaded item is used. Otherwise the pending item is the fallback, and if
        // that is also null the !! below throws.
        selectedItem = items.firstOrNull()
    }
    if (selectedItem == null) {
        selectedItem = loader.pendingItem.get()
    }
    loader.updateItems(items)
    val item = selectedItem!!
    // Deliver the item only once, unless the emitter is already disposed
    if (emitter.get() !== DisposableState.DISPOSED) {
        // getAndSet makes delivery happen at most once, even if another thread disposes after the
        // check above.
        val previous = emitter.getAndSet(DisposableState.DISPOSED)
        if (previous !== DisposableState.DISPOSED) {
            try {
                emitter.observer.onSuccess(item)
            } finally {
                previous?.dispose()
            }
        }
    }
}
