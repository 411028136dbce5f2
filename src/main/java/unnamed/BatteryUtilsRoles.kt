package unnamed

import android.graphics.Rect
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import java.security.Provider
import org.json.JSONException

// The single-method roles BatteryUtils takes on by kind, each declared with the member BatteryUtils implements for it.

/** Turns an API reply's status and body into the value the caller expects (BatteryUtils: the crash report details). */
interface ResponseBodyParser : ResponseHandler2 {
    @Throws(JSONException::class)
    fun parseResponseBody(i: Int, body: String?): Any?

    /** The API client's reply parser (ApiClient.post's handler) is this same role. */
    @Throws(JSONException::class)
    override fun parseResponse(statusCode: Int, body: String?): Any? = parseResponseBody(statusCode, body)
}

/** Reads the flag value its kind selects. */
interface FlagValueSupplier {
    fun getPreferenceValue(): Any?
}

/** Gives the storage path name of a user's entries. */
interface PathProvider {
    fun getName3(): String
}

/** Supplies a new instance. */
interface InstanceSupplier {
    fun get(): Any
}

/** Gets a cipher for a transformation, from the given provider or the default lookup. */
interface CipherFactory {
    fun getInstance(s: String?, provider: Provider?): Any?
}

/** Closes the resource it is given. */
interface CloseFunction {
    fun closeResource(o: Any?): Any?
}

/** Makes an empty rectangle. */
interface RectFactory {
    fun createRect(): Rect
}

/** An action to run. */
interface ActionRunnable {
    fun run()
}

/** A Firebase component factory that makes an executor from the container's components. */
interface ExecutorComponentFactory {
    fun provideExecutor(v2: ComponentContainer): Any
}

/** ComponentContainer.get(Qualified) under the name BatteryUtils calls it by. */
fun <T> ComponentContainer.lookup(key: Qualified<T>): T = get(key)

/** Makes the task for a list range; BatteryUtils answers with an already-completed empty list. */
interface TaskFactory {
    fun createTask(list: ArrayList<*>?, first: Int, second: Int): ListenableFuture
}

/** A session's delegate, as a session's callbacks hand it over. */
interface SessionDelegate

/** What a session reports when it is updated. */
interface SessionInfo

/** The outcome a session operation reports. */
interface OperationResult

/**
 * The callbacks of a session and its delegate: its lifecycle (stopped, paused, reset, cleared), its status and
 * updates, and the delegate it is given or makes. BatteryUtils is the implementation that does nothing on any.
 */
interface DelegateCallbacks {
    fun onCleared()
    fun createNothing(): SessionDelegate?
    fun attachDelegate(delegate: SessionDelegate?)
    fun onStopped()
    fun onStatusChanged(status: Int)
    fun onReset()
    fun onSessionUpdate(session: SessionInfo?)
    fun onPaused()
    fun onResult(result: OperationResult)
}

/** The API client a reply parser was made for (the speed-limits post goes through it). */
val ResponseParser.baseUrl: ApiClient2 get() = client

/**
 * Gives the value a trip record carries. The record, by its shape (a trip event with a payload), is the trip's
 * ExternalEvent; BatteryUtils names it TripRecord through an import alias.
 */
interface ValueExtractor {
    fun getTripValue(zj: ExternalEvent): Any?
}
