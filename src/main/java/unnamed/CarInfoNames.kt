package unnamed

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.room.RoomSQLiteQuery
import java.lang.ref.WeakReference
import com.privilia.main_activity.tabs.vehicles.LicensePlateUpdateActivity
import com.privilia.views.DefaultActionBar
import com.targatelematics.targadrive.R

// The vehicle detail screen's names over its layout (car_info_fragment) and its action bar.

val PolicyAgentBinding.photoSection: View get() = ViewCompat.requireViewById(root, R.id.car_info_photo_section)
val PolicyAgentBinding.photoActions: View get() = ViewCompat.requireViewById(root, R.id.car_info_photo_actions)
val PolicyAgentBinding.photoButton: View get() = ViewCompat.requireViewById(root, R.id.car_info_photo_button)
val PolicyAgentBinding.uploadButton: View get() = ViewCompat.requireViewById(root, R.id.car_info_upload_button)
val PolicyAgentBinding.uploadHint: View get() = ViewCompat.requireViewById(root, R.id.car_info_upload_hint)
val PolicyAgentBinding.gloveboxSection: View get() = ViewCompat.requireViewById(root, R.id.car_info_glovebox_section)
val PolicyAgentBinding.detailsSection: View get() = ViewCompat.requireViewById(root, R.id.car_info_details_section)
val PolicyAgentBinding.helpButton: View get() = ViewCompat.requireViewById(root, R.id.car_info_help_button)
val PolicyAgentBinding.header: CarInfoHeader get() = CarInfoHeader(ViewCompat.requireViewById(root, R.id.car_info_header_title))

/** The screen's view model, kept on the root view. */
val PolicyAgentBinding.vm: CarInfoViewModel? get() = root.getTag(R.id.car_info_vm) as CarInfoViewModel?

fun PolicyAgentBinding.setVm(vm: CarInfoViewModel) = root.setTag(R.id.car_info_vm, vm)

/** The title line above the vehicle details. */
class CarInfoHeader(@JvmField val headerTitle: TextView)

var DefaultActionBar.actionBtnActive: Boolean
    get() = binding.actionBtn.isEnabled
    set(value) = setActionBtnActive(value)

var DefaultActionBar.allowActionBtn: Boolean
    get() = binding.actionBtn.visibility == View.VISIBLE
    set(value) = setAllowActionBtn(value)

var DefaultActionBar.allowBackBtn: Boolean
    get() = binding.backBtn.visibility == View.VISIBLE
    set(value) = setAllowBackBtn(value)

/** Opens the licence plate editor of the vehicle; a read-only screen opens nothing. */
fun Fragment.editVehicle(vehicleId: String, editable: Boolean) {
    if (!editable) return
    val intent = Intent(activity ?: return, LicensePlateUpdateActivity::class.java)
    intent.putExtra("com.privilia.ui.activities.singlevehicle.VEHICLE_ID", vehicleId)
    startActivity(intent)
}

/** Hands an activity result on to the screen's child fragments. */
object ActivityResultHandler {
    @JvmStatic
    fun handle(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        for (child in fragment.childFragmentManager.fragments) {
            @Suppress("DEPRECATION")
            child.onActivityResult(requestCode, resultCode, data)
        }
    }
}

/** The image view's load manager (SecureStore over a SimpleDraweeView, as AvatarView keeps one) of the vehicle's image. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias SecureStore2<A, B, C> = SecureStore

/**
 * The car screen's photo picker (an ImagePicker of VehicleKind.VEHICLE, cropped as a rectangle) and its own callback:
 * a picked photo or a delete it has saved to image_state_table is sent at once (sendPending).
 */
object VehicleImagePicker : ImagePicker(VehicleKind.VEHICLE, RegionShape.RECTANGLE), PictureCallback {
    init {
        callbackRef = WeakReference(this)
    }

    override fun onResult(subject: String?, remoteUrl: String?) {
        AppComponent.getInstance().submit(Runnable { sendPending() })
    }

    override fun onPictureDeleted(subject: String?, subjectType: String?) {
        AppComponent.getInstance().submit(Runnable { sendPending() })
    }

    /**
     * Sends the vehicle rows of image_state_table through VehicleTask. An upload row is pending while its file
     * (img_path) is there: VehicleTask uploads it for the vehicle (obj_id) and deletes the sent file; the row stays,
     * the vehicle's image state (a delete finds it by obj_id). A delete row deletes the vehicle's current image and
     * leaves the table. A refused request (ServiceException) keeps its row for the next send.
     */
    @JvmStatic
    fun sendPending() {
        val dao = ImageStateStore.dao.value as ImageStateDao? ?: return
        val query = RoomSQLiteQuery.acquire("SELECT * FROM image_state_table WHERE type = ?", 1)
        query.bindLong(1, VehicleKind.VEHICLE.value.toLong())
        val rows = ArrayList<Array<String?>>()
        dao.database.query(query).use { c ->
            while (c.moveToNext()) rows.add(arrayOf("id", "operation", "obj_id", "img_path").map { c.getString(c.getColumnIndexOrThrow(it)) }.toTypedArray())
        }
        query.release()
        val owner = ServiceLocator.getSecureStorage()
        for ((id, operation, vehicleId, path) in rows) {
            try {
                if (operation == FileOperation.UPLOAD.value.toString()) {
                    if (path != null && java.io.File(path).exists()) VehicleTask(owner, vehicleId, path, 1).run()
                } else {
                    VehicleTask(owner.findItemById(vehicleId)?.defaultImage?.id, owner, vehicleId!!).run()
                    dao.database.openHelper.writableDatabase.execSQL("DELETE FROM image_state_table WHERE id = ?", arrayOf<Any?>(id))
                }
            } catch (e: ServiceException) {
                e.printStackTrace()
            }
        }
    }
}
