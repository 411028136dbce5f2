package unnamed

import androidx.lifecycle.MutableLiveData

/** Hands a value to the observers from any thread (DrivingProblemNotifier publishes the chosen tip from a coroutine). */
fun <T> MutableLiveData<T>.publish(value: T) {
    postValue(value)
}
