package unnamed

import android.app.Activity
import android.app.AlertDialog

/**
 * The car-connection question for a connection that may belong to one of several cars: picking a car confirms the
 * connection for it, "none of these" (shown when showNone is set) rejects it, and cancelling leaves it undetermined.
 */
class ChoiceDialog(private val activity: Activity, private val actions: ConnectionActions) {
    fun showMulti(connectionName: String, cars: Array<String>, showNone: Boolean) {
        val builder = AlertDialog.Builder(activity)
            .setTitle(connectionName)
            .setItems(cars) { _, which -> actions.confirmForVehicle(which) }
            .setOnCancelListener { actions.markUndetermined() }
        if (showNone) {
            builder.setNegativeButton("None of these") { _, _ -> actions.rejectForVehicle(-1) }
        }
        builder.show()
        actions.markConnectionShown()
    }
}
