package unnamed

import java.io.File

/**
 * Uploads the avatar file at [url] for the driver [guid] of the enrollment [enrollmentId]
 * and reports the result to [callback]; after a successful upload the local file is deleted.
 */
suspend fun uploadAvatar(
    callback: ComponentListener,
    enrollmentId: String?,
    guid: String,
    url: String
) {
    // A null or empty enrollment id reports false without any network call.
    if (enrollmentId == null) {
        ObservableBase.launchInScope(false, callback)
        return
    }
    if (enrollmentId.length == 0) {
        ObservableBase.launchInScope(false, callback)
        return
    }

    val networkManager = AppServices.getNetworkManager()

    val client = networkManager.getClient(RequestType2.JSON)

    val handler = ModeHandler(24)

    // Endpoint: enrollments/{enrollmentId}/drivers/{guid}/avatar
    val avatarFile = File(url)
    val photoId = (client.uploadFile(
        "enrollments/$enrollmentId/drivers/$guid/avatar",
        avatarFile,
        HashMap(),
        "UploadAvatarApi",
        handler
    ).data as UploadAvatarDetails).avatar

    // A null or empty avatar id counts as failure and the local file is kept.
    if (photoId != null) {
        val photoIdStr = photoId as String
        if (photoIdStr.length != 0) {
            // The callback gets the new id before it is saved and the file is deleted.
            ObservableBase.launchInScope(photoIdStr, callback)
            FeatureFlags3.saveAvatar(photoIdStr)
            File(url).delete()
            return
        }
    }
    ObservableBase.launchInScope(false, callback)
}
