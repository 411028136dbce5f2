/*
 * Suspends while collecting online app-update locations, passing each to LocationListCollector.
 */
package unnamed

suspend fun AppViewModel.awaitLocations() {
    AppGraph.getInstance().repositories.locationRepository().onlineLocationForAppUpdate
        .collect(LocationListCollector(0, this))
}
