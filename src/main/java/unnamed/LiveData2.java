package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The view models' live values as their screens post to them (EventBuffer is the one kind). */
public abstract class LiveData2<T> extends MutableLiveData<T> {
    /** postValue: hands the value to the main thread. */
    public abstract void post(T value);
}
