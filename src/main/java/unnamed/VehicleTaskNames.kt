package unnamed

import com.privilia.bestdriver.data.model.VehicleData
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

// VehicleTask's names for pieces that stand elsewhere under other names, and the image upload's reply it reads.

/** A vehicle request that failed (message and code): the app's ServiceException. */
typealias RequestException = ServiceException

/** The vehicles saved again after a change (VehicleImageUploadTask's body, as setVehicleImage launches it). */
typealias VehicleUpdateBlock = VehicleImageUploadTask

/** The dispatcher VehicleTask's follow-up save runs on: the one setVehicleImage uses (AppConstants.defaultConfig). */
object AsyncCoroutinesHolder {
    @JvmField
    val dispatcher: CoroutineDispatcher = AppConstants.defaultConfig
}

/** The stored vehicle with this id (findItemById). */
fun VehicleDataSyncManager.findVehicle(vehicleId: String?): VehicleData? = findItemById(vehicleId)

/** The vehicles held now (currentItems). */
val VehicleDataSyncManager.vehicles: List<VehicleData?>? get() = currentItems

/** The vehicle list's listeners, which VehicleTask hands a changed list (as setVehicleImage does). */
val VehicleDataSyncManager.vehicleStore: VehicleDataSyncManager get() = this

fun VehicleDataSyncManager.save(list: List<VehicleData?>?) = resultLiveData.onNext(list?.filterNotNull() ?: emptyList())

/** The uploaded vehicle image as the server answers it, under "data" (VehicleImageItem's names). */
class UploadVehicleDetails(
    @JvmField val imageUrl: String?,
    @JvmField val imageId: String?,
    @JvmField val isMain: Boolean,
    @JvmField val position: Int,
    @JvmField val isApproved: Boolean,
)

/** VehicleTask's reply reader of an image upload (kind 24): a 200's "data" read as UploadVehicleDetails, else an empty one. */
class UploadVehicleReply(@JvmField val kind: Int) : ResponseHandler2 {
    override fun parseResponse(statusCode: Int, body: String?): Any {
        val data = if (statusCode == 200 && body != null) JSONObject(body).optJSONObject("data") else null
        return UploadVehicleDetails(data?.optString("image_url", null), data?.optString("id", null),
            data?.optBoolean("is_primary") ?: false, data?.optInt("type") ?: 0, data?.optBoolean("is_silhouette") ?: false)
    }
}
