package unnamed

/** The app's store of the enrollment's drivers (AppContainer.database), read by the session driver's guid. */
interface LocalDatabase {
    fun driverDao(): UserItemRepository
}
