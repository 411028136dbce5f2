package unnamed

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * The step detector's event stream (ComponentRuntime kind 5): each event emitted goes to the observers
 * subscribed at that moment; complete() ends the stream.
 */
open class StepEventSink : Observable<StepSensorEvent>() {
    private val subject: PublishSubject<StepSensorEvent> = PublishSubject.create()

    override fun subscribeActual(observer: Observer<in StepSensorEvent>) {
        subject.subscribe(observer)
    }

    fun emit(event: StepSensorEvent) {
        subject.onNext(event)
    }

    fun complete() {
        subject.onComplete()
    }
}
