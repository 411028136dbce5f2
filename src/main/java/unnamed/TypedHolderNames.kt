package unnamed

/*
 * Names TypedHolder's car-connection reply (onResult, type 11) reads its store by: the store is the
 * car-connection SharedHolder2 (DriverApplication builds it from the storage, the Gson and the API),
 * which TypedHolder imports as CarConnectionStore.
 */

/** The car-connection store's Gson (its secondary slot). */
val SharedHolder2.gson: Any? get() = secondary

/** The car-connection store's storage (its primary slot, a StorageManager). */
val SharedHolder2.store: Any? get() = primary
