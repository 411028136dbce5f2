/*
 * Loads a trip's route off the calling context and then hands the result to main-thread work. The
 * load runs in DispatchersHolder.scope and is awaited as a MapViewUiModel. Only after that does
 * the code switch to Dispatchers.Main to run CleanupContinuation with the model, the processor and
 * the callback.
 */
package unnamed

import com.privilia.core.driving.helpers.BaseTripData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CoroutineLauncher.launchCoroutine

suspend fun buildTripRoute(
    processor: RoutePolyline,
    tripData: BaseTripData,
    callback: EventBuffer<*>
) {
    val coroutine = launchCoroutine(
        DispatchersHolder.scope,
        null,
        { TripRouteLoader(processor, tripData).load() },
        3
    )
    val initialMessage = coroutine.await() as MapViewUiModel

    val main = Dispatchers.Main

    withContext(
        main,
        CleanupContinuation(
            initialMessage,
            processor,
            callback,
            null
        ) as suspend CoroutineScope.() -> Any?
    )
}
