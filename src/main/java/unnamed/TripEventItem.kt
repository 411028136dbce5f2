package unnamed

/** A driving event of a stored trip, under the name the stored trip lists them by. */
typealias TripEventItem = TripEventRecord
