package unnamed

import kotlinx.coroutines.launch

/**
 * Works out the compensation of the trip that started at startTime (TripCompensationJob) in the
 * background; the callback gets whether one was found.
 */
fun ItemRepository.refreshTrip(startTime: Long, callback: Transformer) {
    val repository = this
    DispatchersHolder.scope.launch { TripCompensationJob(repository, startTime, callback).run() }
}
