package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData that counts the values it was given, so that a mediator's source
 * (VersionedObserver) forwards each value once.
 */
public class EventBuffer<T> extends MutableLiveData<T> {
    public int version = -1;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }
}
