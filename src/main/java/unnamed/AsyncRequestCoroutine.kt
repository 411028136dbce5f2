package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer

/**
 * The driver list's load (DriverListViewModel starts it on its scope when it is made): the
 * enrolment's stored drivers ("p_en_dr__j") go into the view model's drivers, from which the
 * list items are built. Nothing is posted while none are stored.
 */
class AsyncRequestCoroutine(
    @JvmField val viewModel: DriverListViewModel,
    @JvmField val completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val json = (AppContainer.getInstance().storage as StorageManager?)?.getString("p_en_dr__j") ?: return Unit
        val drivers = JsonConfig.json.decodeFromString(ListSerializer(DriverData.serializer()), json)
        (viewModel.drivers as EventBuffer<Any?>).postValue(drivers)
        return Unit
    }
}
