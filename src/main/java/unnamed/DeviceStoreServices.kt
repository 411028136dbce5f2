package unnamed

// The services that DeviceStore's remote commands (kind 16) reach through Services, joined to the project's own
// pieces: the config sync is the application API's sync (what CommandChangeConfig runs after a config change), the
// uploader queues the file upload worker.

/** The config sync of the application API. */
val Services.configSync: BatteryTracker
    get() = AppServices.getApplicationApi()

/** Pulls the config again. */
fun BatteryTracker.refresh() = sync()

/** The file uploader. */
val Services.uploader: FileUploader
    get() = FileUploader

object FileUploader {
    /** Queues the file upload worker, replacing a queued run but not forcing the upload (upload_all forces it). */
    @JvmStatic
    fun upload() {
        AppUtils3.enqueueRefresh(ReplaceMode.SOFT_REPLACE)
    }
}
