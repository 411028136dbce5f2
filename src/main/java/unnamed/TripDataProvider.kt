package unnamed

/** Holds the one trips list of the trips tab (the trip history screen and the trips view models read it). */
object TripDataProvider {
    private val instance by lazy { ItemRepository() }

    @JvmStatic
    fun repository(): ItemRepository = instance
}
