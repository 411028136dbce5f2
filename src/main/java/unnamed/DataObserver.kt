package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** A LiveData observer of any value. */
typealias DataObserver = Observer<Any?>

/** Observes the live data for as long as the observer stays added, whatever the lifecycle (LiveData.observeForever). */
fun <T> LiveData<T>.addObserver(observer: Observer<in T>) = observeForever(observer)
