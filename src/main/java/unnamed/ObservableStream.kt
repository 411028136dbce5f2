package unnamed

/** The stream type the Kotlin files name ObservableStream: rx's Observable, of any element type. */
typealias ObservableStream = io.reactivex.Observable<*>
