package unnamed

/** Writes a new data value to storage (DataStoreInitializer writes before it keeps the value). */
interface DataWriter {
    suspend fun writeData(newData: Any?)
}
