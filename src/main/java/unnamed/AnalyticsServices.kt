package unnamed

import com.privilia.core.fileupload.S3UploadSyncWorker

/**
 * The Analytics name's service-locator role, as MainActivity reads it: the event log
 * (getInstance) and the repositories the main screen refreshes.
 */
object AnalyticsServices {
    @JvmStatic
    fun getInstance(): Analytics = Analytics.getInstance()

    /** The vehicle list's repository (ServiceLocator's VehicleDataSyncManager). */
    @JvmStatic
    fun vehicleRepository(): VehicleDataSyncManager = ServiceLocator.getSecureStorage()

    /** The trip files' upload (S3UploadSyncWorker), started once when the main screen opens. */
    @JvmStatic
    val tripUploader = lazy { WorkerRun(S3UploadSyncWorker::class.java, "S3UploadSyncWorker_one_time") }

    /** The driving scores' sync (the stats worker). */
    @JvmStatic
    val scoringSync = lazy { ScoringSync() }
}
