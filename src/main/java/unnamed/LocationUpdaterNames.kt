package unnamed

/** LocationUpdater's name for its fix source. */
typealias LocationDataSource = LocationSource
