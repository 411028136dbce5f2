package unnamed

/** A live data that hands each value to its observer once: MultiModeLiveData of kind 2 (pending flag in store). */
typealias SingleLiveEvent<T> = MultiModeLiveData
