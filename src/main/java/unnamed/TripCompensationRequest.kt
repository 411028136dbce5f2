package unnamed

import kotlinx.coroutines.launch

/**
 * Works out the compensation of the trip that started at startTime (TripCompensationJob) on the main
 * thread, its route request in the background; the callback, which sets the screen's LiveData, gets whether one was found.
 */
fun ItemRepository.refreshTrip(startTime: Long, callback: Transformer) {
    val repository = this
    DispatchersHolder.Main.launch { TripCompensationJob(repository, startTime, callback).run() }
}
