package unnamed

/** Hands out the app's file storage (the folders trips, uploads and photos are kept in). */
object StorageManagerHolder {
    @JvmStatic
    fun getInstance(): FileStorage = AppServices.getFileSystemManager()
}
