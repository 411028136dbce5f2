package unnamed

/** The vehicle overview's model under the name LambdaDispatcher kind 0 casts to. */
typealias VehicleOverviewViewModel = SearchViewModel

/** A vehicle image's url under the name LambdaDispatcher kind 0 reads. */
val com.privilia.bestdriver.data.model.VehicleImageItem.url: String?
    get() = imageUrl
