package unnamed

import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Names DispatchingReceiver's kinds 1 and 5 use for their targets, written from that receiver's calls.

/** Kind 1's target: holds the listener that recognised activities are handed to. */
class ActivityRecognitionHandler(@JvmField var listener: Any? = null)

/** Told the activities of an activity recognition result. */
fun interface ActivityListener {
    fun onActivityDetected(activities: List<DetectedActivity>)
}

/** The result's detected activities; the served play-services-location publishes them as getProbableActivities. */
val ActivityRecognitionResult.i: List<DetectedActivity>
    get() = probableActivities

/** Kind 5's target: the ACL connection watcher; its change tasks run on its scope. */
class BluetoothConnectionWatcher(@JvmField val scope: CoroutineScope) {
    /** The reason of the last connection change handed to the watcher ("changed"); null before any. */
    @JvmField
    var lastChange: String? = null
}

/**
 * A connection change of the watcher, run later on its scope. The third argument is the continuation slot of a
 * suspend block (null when created). Its body records the reason on the watcher.
 */
class BluetoothChangeTask(
    @JvmField val watcher: BluetoothConnectionWatcher,
    @JvmField val reason: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) {
    fun run() {
        watcher.lastChange = reason
    }
}

/** Runs the change task on the scope after delayMs milliseconds, without blocking the caller. */
fun BackgroundThreadManager.runDelayed(scope: CoroutineScope, delayMs: Long, task: BluetoothChangeTask) {
    scope.launch {
        delay(delayMs)
        task.run()
    }
}
