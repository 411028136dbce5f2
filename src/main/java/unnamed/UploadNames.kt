package unnamed

// The upload job's completion under the names its two users give it: MultiRoleAdapter starts the
// upload with an UploadListener and reports through `delegate.onComplete(UploadStatus)`;
// CameraMetadataHolder's file upload keeps it as the run state's WorkerCompletion and reports
// through `worker.setResult(WorkStatus)`. Both end the worker's work (PermissionHelper.postStatus).

typealias UploadStatus = TaskResult
typealias WorkStatus = TaskResult
typealias WorkerCompletion = UploadListener

val UploadListener.worker: PermissionHelper get() = delegate

fun PermissionHelper.onComplete(status: TaskResult) = postStatus(status)

fun PermissionHelper.setResult(status: TaskResult) = postStatus(status)
