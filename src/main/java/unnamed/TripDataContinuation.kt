package unnamed

import com.privilia.core.driving.helpers.BaseTripData

suspend fun buildTripRoute(
    processor: RoutePolyline,
    tripData: BaseTripData,
    callback: EventBuffer
) {
    val coroutine = launchCoroutine(
        DispatchersHolder.scope,
        null,
        TripRouteLoader(
            processor,
            tripData,
            null
        ),
        3
    )
    // The first result is read before switching to the main dispatcher.
    val initialMessage = coroutine.fetchNext() as TripRouteResult

    val main = MainDispatcherSource.dispatcher

    // Cleanup runs on the main dispatcher with that result, the processor and the callback.
    withContextCoroutine(
        main,
        CleanupContinuation(
            initialMessage,
            processor,
            callback,
            null
        )
    )
}
