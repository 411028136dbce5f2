package unnamed

import kotlinx.serialization.KSerializer

/** A value kept as JSON in the app's storage: the storage and the serializer of the value. */
class StoredPreference(
    @JvmField val storage: StorageManager,
    @JvmField val serializer: KSerializer<*>
)
