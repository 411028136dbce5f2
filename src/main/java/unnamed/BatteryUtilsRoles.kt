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
