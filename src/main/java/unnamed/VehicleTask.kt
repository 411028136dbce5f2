/*
 * Runs one network action for a vehicle on whatever thread calls run, picked by mode: updating the
 * license plate, uploading an image file, or deleting an image. The meaning of primary and
 * secondary changes with mode: plate and vehicle id for 0, vehicle id and local file path for 1,
 * and image id and vehicle id otherwise. Each branch needs a non-empty enrollment id and builds an
 * enrollments/{enrollment}/vehicles/... path. A failed call throws RequestException with code 3
 * before any local state is touched; a successful one updates the owner's vehicle data and calls
 * refresh.
 */
package unnamed

import unnamed.TaskKind as EventCallback

import com.privilia.bestdriver.data.model.VehicleData
import com.privilia.bestdriver.data.model.VehicleImageItem

import java.io.File

import org.json.JSONException
import org.json.JSONObject

class VehicleTask(
    @JvmField val owner: VehicleDataSyncManager,
    @JvmField val primary: String?,
    @JvmField val secondary: String,
    @JvmField val mode: Int
) : Runnable {

    /**
     * Builds a deletion task in which the image id becomes primary and the vehicle id secondary;
     * mode 2 is handled by the else branch.
     */
    constructor(imageId: String?, owner: VehicleDataSyncManager, vehicleId: String) : this(owner, imageId, vehicleId, 2)

    override fun run() {
        when (mode) {
            0 -> { // LICENSE_PLATE_UPDATE
                // An absent or empty enrollment id aborts the task before any client is obtained
                // or request sent.
                val enrollmentId = AppServices.userData.getEnrollmentId()
                if (enrollmentId == null || enrollmentId.length == 0) {
                    throw RequestException("no enrollment", 3)
                }
                val cache = owner.cache
                cache.javaClass
                val client = AppServices.networkManager.getClient(RequestType2.JSON)
                val ackCallback = PushAckCallback(client, 1)

                // org.json drops a key whose value is null, so a null plate sends an empty object.
                val json = JSONObject()
                try {
                    json.put("license_plate", primary)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val body = json.toString()
                val url = "enrollments/" + enrollmentId + "/vehicles/" + secondary + "/license_plate"
                val execute = ackCallback.client.send(url, HashMap(), body, "LicenseUpdApi", ackCallback)
                // The send result is read synchronously and its data taken as a Boolean success
                // flag; false stops the branch before any local change.
                val success = execute.data as Boolean

                if (!success) {
                    throw RequestException("license plate update failed", 3)
                }
                // The cached vehicle is changed in place, the whole vehicle list is saved and a
                // background update is launched; an unknown vehicle id skips all three, but
                // refresh still runs.
                val vehicleData = owner.findVehicle(secondary) as VehicleData?
                if (vehicleData != null) {
                    vehicleData.licensePlate = primary
                    val updatedList = owner.vehicles
                    owner.vehicleStore.save(updatedList)
                    CoroutineLauncher.launch(DispatchersHolder.scope, AsyncCoroutinesHolder.dispatcher, VehicleUpdateBlock(owner, null), 2)
                }
                owner.refresh()
            }
            1 -> { // IMAGE_UPLOAD
                val enrollmentId2 = AppServices.userData.getEnrollmentId()
                if (enrollmentId2 == null || enrollmentId2.length == 0) {
                    throw RequestException("no enrollment", 3)
                }
                val cache2 = owner.cache
                cache2.javaClass
                val client2 = AppServices.networkManager.getClient(RequestType2.JSON)
                val responseCallback = UploadVehicleReply(24)
                // In this mode primary is the vehicle id and secondary the local path of the image
                // to upload.
                val filePath = File(secondary)
                val suffix = "enrollments/" + enrollmentId2 + "/vehicles/" + primary + "/images"
                val execute2 = client2.uploadFile(suffix, filePath, HashMap(), "UploadVehicleImageApi", responseCallback)
                val result = execute2.data as UploadVehicleDetails
                val success2 = result.imageUrl
                // The upload counts as successful only when the reply has a non-empty image URL;
                // otherwise the exception leaves the local file in place.
                if (success2 == null || success2.length == 0) {
                    throw RequestException("request failed", 3)
                }
                val vehicleImageItem = VehicleImageItem(result.imageUrl, result.imageId, result.isMain, result.position, result.isApproved)
                val imageUrl = vehicleImageItem.getImageUrl()
                // The image is preloaded from its new URL before the local copy is deleted.
                ServiceLocator.preloadImage(imageUrl)
                // the local file is no longer needed once uploaded
                File(secondary).delete()
                owner.setVehicleImage(primary, vehicleImageItem)
                owner.refresh()
            }
            else -> { // IMAGE_DELETE
                val enrollmentId3 = AppServices.userData.getEnrollmentId()
                if (enrollmentId3 == null || enrollmentId3.length == 0) {
                    throw RequestException("no enrollment", 3)
                }
                // The image id is checked before the request, because an empty id would leave the
                // path ending in /images/.
                if (primary == null || primary.length == 0) {
                    throw RequestException("invalid image id", 3)
                }
                val cache3 = owner.cache
                cache3.javaClass
                val client3 = AppServices.networkManager.getClient(RequestType2.JSON)
                val eventCallback = EventCallback(10)
                val suffix2 = "enrollments/" + enrollmentId3 + "/vehicles/" + secondary + "/images/" + primary
                val execute3 = client3.delete(suffix2, HashMap(), "DeleteVehicleImgApi", eventCallback)
                val success3 = execute3.data as Boolean
                if (!success3) {
                    throw RequestException("request failed", 3)
                }
                // The vehicle's image is cleared locally only after the server confirms, and
                // setLoading(false) runs only on this success path, since each failure throws
                // first.
                owner.setVehicleImage(secondary, null)
                owner.refresh()
                owner.setLoading(false)
            }
        }
    }
}
