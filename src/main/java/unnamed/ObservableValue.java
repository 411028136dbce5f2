package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A screen value that its binding observes (the feedback text). */
public class ObservableValue<T> extends MutableLiveData<T> {
}
