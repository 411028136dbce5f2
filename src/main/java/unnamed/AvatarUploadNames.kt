package unnamed

import androidx.room.RoomSQLiteQuery
import java.io.File
import kotlinx.coroutines.runBlocking

/** The avatar upload's reply as ModeHandler 24 reads it (uploadAvatar): the driver's new avatar. */
typealias UploadAvatarDetails = AvatarInfo

/** The new avatar's address, the value uploadAvatar hands on and saves. */
val AvatarInfo.avatar: String? get() = avatarUrl

/**
 * The avatar picker's callback (AvatarFieldRenderer's callbackRef): a cropped avatar that the picker has stored as the
 * driver's pending upload in image_state_table is sent at once (uploadAvatar), its outcome handed to the profile's
 * avatar update (ComponentListener on a ProfileViewModel). An upload row is pending while its file (img_path) is there:
 * uploadAvatar deletes the sent file.
 */
object AvatarUploadCallback : PictureCallback {
    override fun onResult(subject: String?, remoteUrl: String?) {
        val update = ComponentListener(ProfileViewModel())
        AppComponent.getInstance().submit(Runnable { sendPending(subject, update) })
    }

    // The avatar's delete is sent by its own screen's request (MultiPurposeAdapter's avatar result), not from here.
    override fun onPictureDeleted(subject: String?, subjectType: String?) {}

    @JvmStatic
    fun sendPending(guid: String?, update: ComponentListener) {
        val dao = ImageStateStore.dao.value as ImageStateDao? ?: return
        val query = RoomSQLiteQuery.acquire("SELECT img_path FROM image_state_table WHERE type = ? AND operation = ? AND obj_id = ?", 3)
        query.bindLong(1, VehicleKind.AVATAR.value.toLong())
        query.bindLong(2, FileOperation.UPLOAD.value.toLong())
        query.bindString(3, guid ?: return)
        val paths = ArrayList<String>()
        dao.database.query(query).use { c -> while (c.moveToNext()) if (!c.isNull(0)) paths.add(c.getString(0)) }
        query.release()
        for (path in paths) {
            if (File(path).exists()) runBlocking { uploadAvatar(update, AppServices.userData.getEnrollmentId(), guid, path) }
        }
    }
}
