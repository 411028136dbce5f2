package unnamed

import io.reactivex.ObservableEmitter

// DispatchingReceiver kind 16's target: the emitter that ActionDispatcher.registerReceiver (the ObservableOnSubscribe
// role of an Observable.create) registers the receiver for; a stop broadcast is emitted to it while it is not disposed.

typealias StandbyManager = ObservableEmitter<StandbyStopReason>

fun StandbyManager.isStopped(): Boolean = isDisposed

/** The emitter's event stream. */
val StandbyManager.events: StandbyManager
    get() = this

fun StandbyManager.post(reason: StandbyStopReason) {
    onNext(reason)
}
