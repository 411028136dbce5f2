package unnamed

import com.privilia.bestdriver.data.model.VehicleData

/**
 * The first vehicle list a refresh hands over (VehicleDataSyncManager.getCachedVehicle): the vehicle with the id is
 * posted to its stream. A list without it posts nothing.
 */
class VehicleFetchCallback(
    @JvmField val manager: VehicleDataSyncManager,
    @JvmField val vehicleId: String,
    @JvmField val stream: IssueStore,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val vehicle = (result as List<*>).firstOrNull { (it as VehicleData).id == vehicleId }
        if (vehicle != null) {
            stream.post(vehicle)
        }
    }
}
