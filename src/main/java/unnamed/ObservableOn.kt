package unnamed

import io.reactivex.Observable
import io.reactivex.Observer

/** BaseObservable.observeOn: the source's values and end handed to the observer on the scheduler; kind as the caller gives it. */
class ObservableOn(@JvmField val source: BaseObservable, @JvmField val scheduler: TaskScheduler, @JvmField val kind: Int) : Observable<Any?>() {
    override fun subscribeActual(observer: Observer<in Any?>) {
        @Suppress("UNCHECKED_CAST")
        Observable.wrap<Any?> { source.subscribe(it as ValueObserver) }.observeOn(scheduler).subscribe(observer)
    }
}
