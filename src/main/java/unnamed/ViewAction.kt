package unnamed

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.targatelematics.targadrive.R

/**
 * Posted on the login presenter's UI handler when a login request fails (kind 0: the server-stack
 * request of MultiRoleAdapter, kind 1: the phone sign-in request of Dispatcher): the login screen's
 * activity, while alive, shows the network error message.
 */
class ViewAction(@JvmField val presenter: AppCoordinator, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val activity = (presenter._view as? Fragment)?.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.network_error_message_title)
            .setMessage(R.string.network_error_message_explanation_text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
