package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Launched by VehicleDataSyncManager.setVehicleImage after the image change is published: writes the
 * vehicles, with the new image, to the store, so a later sync keeps the assigned image.
 */
class VehicleImageUploadTask(
    @JvmField val owner: VehicleDataSyncManager,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    suspend fun run() {
        owner.saveItems(owner.items).await()
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion)
}
