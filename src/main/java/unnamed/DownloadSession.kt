package unnamed

import android.app.Activity
import com.privilia.engineering_tools.simulator.playback.SimulatorActivity
import java.lang.ref.WeakReference

/**
 * SimulatorActivity's remote sync of the simulation files: the activity (weakly), the syncing
 * flag that keeps a second SyncJob from starting, the files of the running batch and the counts
 * of finished and failed downloads that DispatchingReceiver kind 19 keeps.
 */
class DownloadSession(activity: SimulatorActivity) {

    @JvmField
    val activityRef = WeakReference<Activity>(activity)

    @JvmField
    var syncing = false

    @JvmField
    val files = ArrayList<Any?>()

    @JvmField
    var completedCount = 0

    @JvmField
    var failedCount = 0

    @JvmField
    val callback = Callback(activity)

    /** The download receiver reads the activity reference under this name. */
    val contextRef: WeakReference<Activity>
        get() = activityRef

    /** The download receiver reads and clears the syncing flag under this name. */
    var inProgress: Boolean
        get() = syncing
        set(value) {
            syncing = value
        }

    class Callback(@JvmField val activity: SimulatorActivity)
}
