package unnamed

import com.privilia.core.data.device.wifi.WifiDataWorker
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

    /** The events' upload: one run of the wifi events worker (WifiEventUploader, POST client/wifi/events). */
    @JvmStatic
    fun eventUploader(): WorkerRun = WorkerRun(WifiDataWorker::class.java, "WifiDataWorker_one_time")

    /** The policy's sync: the plan info the policy screens show (PlanInfoApi, kept by TripListener2 kind 22). */
    @JvmStatic
    val policySync = lazy { PolicySync() }
}

/** Fetches the driver's plan info again, as PlanInfoFetcher does. */
class PolicySync {
    fun refresh() {
        PlanInfoApi(AppServices.getNetworkManager(), 1).fetchPlanInfo(TripListener2(22))
    }
}
