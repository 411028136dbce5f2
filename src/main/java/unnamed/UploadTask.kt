package unnamed

import android.content.Context
import java.io.File

/**
 * The S3 upload job's engine, as S3UploadSyncWorker's task (MultiRoleAdapter kind 3) sets it up and starts it: the
 * zipped trip, ping, sensor and crash files waiting in ZIP_CONTENT get their presigned URLs (POST /v1/files/upload,
 * in batches of 20) and are then handed to the upload queue, one PUT each. [cancelState] is the upload holder
 * (CameraMetadataHolder kind 18) whose AtomicBoolean the worker's cancel sets; both steps stop on it. The run ends
 * through [listener] (the worker's completion) once every file is handed on. [running] is set for the run's length.
 * `force` (the work's force_upload flag) changes nothing in this path: every waiting file is always sent.
 */
class UploadTask {
    @JvmField var lock: Any? = null
    @JvmField var running = false
    @JvmField var context: Context? = null
    @JvmField var listener: UploadListener? = null
    @JvmField var cancelState: Any? = null

    fun upload(force: Boolean) {
        synchronized(lock!!) { running = true }
        try {
            val holder = cancelState as CameraMetadataHolder
            val names = ArrayList<String>()
            AppServices.fileSystemManager.listFiles(StorageFolder.ZIP_CONTENT, null)?.forEach { names.add((it as File).name) }
            // requestUploadUrls takes the batches it has processed out of the list it is given.
            holder.requestUploadUrls(ArrayList(names))
            val state = OverlayState()
            state.completion = listener
            holder.uploadFiles(names, ActionDispatcher(0, state))
        } finally {
            synchronized(lock!!) { running = false }
        }
    }
}

/** The upload holder's cancel flag, under the name the worker's cancel reads it by. */
val CameraMetadataHolder.value: Any? get() = payload
