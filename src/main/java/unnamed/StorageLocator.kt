package unnamed

/** Where the app's key-value storage is found: the StorageManager that AppServices holds. */
object StorageLocator {
    @JvmStatic
    fun getStorageManager(): StorageManager = AppServices.getStorageManager()
}
