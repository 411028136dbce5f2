package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData that counts the values it was given, so that a mediator's source
 * (VersionedObserver) forwards each value once.
 */
public class EventBuffer<T> extends LiveData2<T> {
    public int version = -1;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    /** The value held now (getValue), under the name the screens' click handlers read it by. */
    public T currentValue() {
        return getValue();
    }

    /** Posts the value to the main thread (postValue), under the name the screens' click handlers use. */
    public void postEvent(T value) {
        postValue(value);
    }

    /** postValue under the name the operation dispatcher (Dispatcher kind 1) posts its states by. */
    public void add(T value) {
        postValue(value);
    }

    /** postValue under the name MultiTaskHandler's result handler uses. */
    public void post(T value) {
        postValue(value);
    }

    /** setValue on the calling (main) thread, under the name the trip route's cleanup step (CleanupContinuation) uses. */
    public void flushEvents(T value) {
        setValue(value);
    }

    /** setValue under the name the view models' one-shot events (NetworkViewModel) are sent by. */
    public void send(T value) {
        setValue(value);
    }

    /** setValue under the name MainActivity refreshes its driving state by. */
    public void update(T value) {
        setValue(value);
    }

    /** setValue under the name the trip detail model's failed trip read (ServiceStateHandler) uses. */
    public void record(T value) {
        setValue(value);
    }

    /** observeForever under the name the camera-state observable (TaskRunnable kind 6) adds its observer by. */
    public void enqueue(androidx.lifecycle.Observer<? super T> observer) {
        observeForever(observer);
    }
}
