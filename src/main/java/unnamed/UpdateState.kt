package unnamed

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.privilia.newarch.data.executable.InAppMessageModel

/**
 * The new-app-version alert's state: whether the store offers a newer version of the app, and the
 * message that announces it (its alert title and body). Nothing in the tree delivers a message yet.
 */
object UpdateState {
    /** Set by the last store answer that refresh asked for. */
    @JvmField
    @Volatile
    var updateAvailable: Boolean = false

    @JvmField
    @Volatile
    var message: InAppMessageModel? = null

    /** The message, under the name IssueCollector reads it by. */
    val pendingUpdate: InAppMessageModel?
        get() = message

    /** Asks the store (Play in-app updates) again; updateAvailable changes when the answer arrives. */
    @JvmStatic
    fun refresh() {
        AppUpdateManagerFactory.create(AppServices.getAppContext()).appUpdateInfo
            .addOnSuccessListener { info -> updateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE }
    }

    /** refresh, under the name AlertViewModel calls it by. */
    @JvmStatic
    fun initialize() = refresh()
}
