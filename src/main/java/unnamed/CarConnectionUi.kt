package unnamed

import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.privilia.bestdriver.data.model.VehicleData
import com.targatelematics.targadrive.R

/**
 * The car-connection dialogs of the main screen (CarAwarenessNotifier's UI controller): the single-car confirmation
 * (SecureStore's default type), the car selection among several cars, and the progress dialogs shown while an answer
 * uploads (SecureStore type 3). The driver's answers go to carConnectionManager.
 */
class CarConnectionUi(context: Context, carConnectionManager: ConnectionActions) {
    val confirmState = SecureStore(context, carConnectionManager, 0)

    val selectState = CarSelectDialog(context, carConnectionManager)

    val secureStore = SecureStore(context, carConnectionManager, 3)

    /** The confirmation for the vehicle at position (its name carName); showLink offers "don't ask again". */
    fun showDialog(position: Int, connectionName: String, carName: String, showLink: Boolean) {
        confirmState.position = position
        confirmState.showConfirmation(connectionName, carName, showLink)
    }

    /** One vehicle gets the confirmation at once, several the selection first; a car is named by its make and model. */
    fun show(connectionName: String, vehicles: List<*>, showLink: Boolean) {
        if (vehicles.size == 1) {
            showDialog(0, connectionName, (vehicles[0] as VehicleData).details.makeAndModel, showLink)
        } else {
            selectState.show(connectionName, Array(vehicles.size) { (vehicles[it] as VehicleData).details.makeAndModel }, showLink)
        }
    }

    fun showLandingPage(connectionName: String, vehicles: List<*>, showLink: Boolean) {
        show(connectionName, vehicles, showLink)
    }

    /** The spinner while the answer uploads; ConnectionNotifier stops and dismisses it with the result. */
    fun showProgressDialog() {
        val spinnerDialog = (secureStore.listener as DialogHolder).target as Dialog
        spinnerDialog.show()
        val rotation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotation.duration = 1000L
        rotation.repeatCount = Animation.INFINITE
        rotation.interpolator = LinearInterpolator()
        spinnerDialog.findViewById<ImageView>(R.id.iv_spinner)!!.startAnimation(rotation)
    }

    fun clearDialogs() {
        (secureStore.holder as Dialog).dismiss()
        val spinnerDialog = (secureStore.listener as DialogHolder).target as Dialog
        spinnerDialog.findViewById<ImageView>(R.id.iv_spinner)!!.clearAnimation()
        spinnerDialog.dismiss()
        confirmState.dialog.dismiss()
        selectState.dialog.dismiss()
    }
}

/** The single-car confirmation's dialog (SecureStore's default type keeps it in listener). */
val SecureStore.dialog: Dialog
    get() = listener as Dialog

/** The names ConnectionNotifier reads the two dialogs under. */
val CarConnectionUi.firstHolder: SecureStore
    get() = confirmState

val CarConnectionUi.secondHolder: CarSelectDialog
    get() = selectState
