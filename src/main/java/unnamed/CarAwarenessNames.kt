package unnamed

import com.privilia.bestdriver.data.model.VehicleData
import com.privilia.bestdriver.data.model.VehicleDetails
import io.reactivex.subjects.BehaviorSubject

/**
 * The names CarAwarenessNotifier reads the vehicles by. The notifier names a car by its VehicleDetails, as the
 * connection dialog (CarConnectionUi) does: make and model. `key` (the car's name in the dialog) and
 * `notification_displayname` (the sort key of the vehicle list) are that value.
 */
val VehicleDetails.key: String?
    get() = makeAndModel

val VehicleDetails.notification_displayname: String
    get() = makeAndModel

/** The vehicle store (ServiceLocator.getSecureStorage) as a property. */
val ServiceLocator.secureStorage: VehicleDataSyncManager
    get() = getSecureStorage()

/** A sync repository's items as they change (its resultLiveData subject). */
val <Y : SyncItem> SyncRepository<Y>.observable: BehaviorSubject<List<Y>>
    get() = resultLiveData

/** The vehicles the car-awareness prompt offers. */
object CarUtils {
    /**
     * The vehicles held by the vehicle store (the same source whose changes the notifier subscribes to), nulls left out.
     * The notifier hands its static repository; the vehicles are not stored there.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getVehicles(store: WifiListStore): List<VehicleData> =
        ServiceLocator.getSecureStorage().getVehicles()?.filterNotNull() ?: emptyList()
}
