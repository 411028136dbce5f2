package unnamed

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

/*
 * The pieces of TypedHolder.refreshConnectivity, written from that method (its only user): a
 * screen whose controller refreshes its data from a repository when the network is up, posting
 * progress, the result, a failure or "offline" into the controller's state.
 */

/** What a refresh is asked for; handed on unchanged to the repository and the failure consumer. */
interface RefreshType

/** The repository a refresh reads from. */
interface RefreshSource {
    fun refresh(params: Any?, type: RefreshType): Any?
}

/** The screen TypedHolder.refreshConnectivity refreshes: nothing happens while it has no controller. */
interface ConnectivityScreen {
    val controller: ConnectivityController?
}

/** A screen's refresh controller: its state, its repository and the parameters it asks with. */
interface ConnectivityController {
    val state: ConnectivityState
    val repository: RefreshSource
    val params: Any?
}

/** TypedHolder's role for such a screen. */
interface TypeRefreshListener {
    fun refreshConnectivity(type: RefreshType)
}

/** The values a refresh posts, and the subscriptions disposed with the state. */
class ConnectivityState {
    @JvmField val progress = EventBuffer<Int>()
    @JvmField val offline = EventBuffer<Boolean>()
    @JvmField val result = EventBuffer<Any?>()
    @JvmField val error = EventBuffer<Throwable>()
    @JvmField val disposables = CompositeDisposable()
}

/** The refresh itself: asks the repository with the controller's parameters and the type. */
class RefreshCallable(
    @JvmField val repository: RefreshSource,
    @JvmField val params: Any?,
    @JvmField val type: RefreshType
) : Callable<Any?> {
    override fun call(): Any? = repository.refresh(params, type)
}

/** Kind 2: a Single of the callable's value (or what it threw), as CallableCompletable is for Completables. */
class CallableSingle(@JvmField val kind: Int, @JvmField val callable: Callable<*>) : Single<Any?>() {
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        Single.fromCallable(callable).subscribe(observer)
    }
}

/** Kind 9: a refresh's value goes into the state's result. */
class StateConsumer(@JvmField val kind: Int, @JvmField val state: ConnectivityState) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.result.post(value)
    }
}

/** Kind 8: a refresh's failure goes into the state's error. */
class RefreshFailureConsumer(
    @JvmField val state: ConnectivityState,
    @JvmField val controller: ConnectivityController,
    @JvmField val type: RefreshType,
    @JvmField val kind: Int
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        state.error.post(t)
    }
}
