package unnamed

// Delivers the loaded data to the handler's cache
internal class LoadedDataDelivery(
    private val mSyncHandler: BaseSyncHandler,
    private val mData: Any?
) {

    /**
     * Throws ClassCastException unless the cache is a MultiModeLiveData.
     */
    fun deliver() {
        (mSyncHandler.cache as MultiModeLiveData).value = mData as List<EventBase>
    }
}
