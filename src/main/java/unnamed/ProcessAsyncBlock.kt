package unnamed

/** BaseDataProcessor's processing step: stores the given records (VehicleItemFetchContinuation). */
typealias ProcessAsyncBlock = VehicleItemFetchContinuation
