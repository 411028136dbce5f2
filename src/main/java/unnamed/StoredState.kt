package unnamed

/** A state stored as an int under its key in the app's storage (0 when none was stored). */
class StoredState(private val key: String) {
    fun getVal(): Int = AppServices.getStorageManager().getInt(key, 0)
}
