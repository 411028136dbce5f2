package unnamed

/** The vehicle overview's model under the name LambdaDispatcher kind 0 casts to. */
typealias VehicleOverviewViewModel = SearchViewModel

