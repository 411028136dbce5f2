package unnamed

/** The observer an observable's subscribe hands values to: RxJava's Observer. */
typealias ValueObserver = io.reactivex.Observer<Any?>
