/*
 * Saves an odometer reading locally, then tries to upload it on the IO dispatcher. The reading is
 * persisted before any check, so it stays stored when the upload is skipped or fails. Being
 * offline, or another upload running, reports FAILED with a "saved" event and returns early,
 * skipping the refresh at the end.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.privilia.odometer.OdometerReadingData
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun uploadOdometerCoroutine(
    vehicleId: String,
    readingDate: Date,
    mileage: Int,
    uploadStore: AppCoordinator,
    callback: DialogHolder,
    file: File,
    sentFile: File,
    sendMode: String,
) {
    // add the odometer record to the list of existing readings
    val odometerData = OdometerReadingData(vehicleId, readingDate, mileage)
    val odometerRepo = uploadStore.odometerRepo as SharedHolder2
    // Existing readings are read, the new one is appended and the whole list is saved back under
    // the vehicle ID.
    val readings = odometerRepo.readOdometer(odometerData.vehicleId).toMutableList()
    readings.add(odometerData)
    odometerRepo.saveOdometer(odometerData.vehicleId, readings)

    // are we online?
    val cm = AppContainer.getInstance().context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    // get the current network info
    val networkInfo = cm.activeNetworkInfo

    // are we offline?
    if (networkInfo == null || !networkInfo.isConnected) {
        callback.onResult(TaskResult.FAILED)
        AppCoordinator.sendOdometerSubmitted(vehicleId, file.name, mileage, "saved")
        return
    }
    // another upload is already running
    if (uploadStore.uploadRunning.get()) {
        callback.onResult(TaskResult.FAILED)
        AppCoordinator.sendOdometerSubmitted(vehicleId, file.name, mileage, "saved")
        return
    }
    uploadStore.uploadRunning.set(true)
    val block = SerializableFlag()
    try {
        // The upload's outcome is read from block.enabled after the block finishes.
        withContext(Dispatchers.IO, UploadOdometerBlock(block, uploadStore, readingDate, vehicleId, mileage, sendMode, sentFile, null) as suspend CoroutineScope.() -> Any?)
    } finally {
        uploadStore.uploadRunning.set(false)
    }

    // On success sentFile is deleted and a "sent" event goes out; otherwise the result is FAILED
    // with "saved".
    if (block.enabled) {
        sentFile.delete()
        callback.onResult(TaskResult.SUCCESS)
        AppCoordinator.sendOdometerSubmitted(vehicleId, file.name, mileage, "sent")
    } else {
        callback.onResult(TaskResult.FAILED)
        AppCoordinator.sendOdometerSubmitted(vehicleId, file.name, mileage, "saved")
    }
    // Readings are refetched only after an upload attempt.
    uploadStore.fetchOdometerReadings(true)
    OdometerQueue.post(QueuedAction(27, uploadStore), true)
}
