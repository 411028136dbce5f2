package unnamed

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/**
 * A work constraint read from one tracker, by kind: 0 the device is charging, 1 the battery is not low, 2 a
 * network is connected (and validated, from API 26), 3 the network is unmetered, 4 storage is not low.
 */
class TrackedConstraint(override val stateSource: ConstraintTracker<*>, @JvmField val kind: Int) : Constraint {

    constructor(tracker: BatteryNotLowTracker) : this(tracker, 1)

    override fun appliesTo(workSpec: WorkSpec): Boolean {
        val constraints = workSpec.constraints
        return when (kind) {
            0 -> constraints.requiresCharging()
            1 -> constraints.requiresBatteryNotLow()
            2 -> constraints.requiredNetworkType == NetworkType.CONNECTED
            3 -> constraints.requiredNetworkType == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= 30 && constraints.requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED)
            else -> constraints.requiresStorageNotLow()
        }
    }

    override fun isBlocking(state: Any?): Boolean {
        return when (kind) {
            2 -> {
                val network = state as NetworkState
                if (Build.VERSION.SDK_INT >= 26) !network.isConnected || !network.isValidated else !network.isConnected
            }
            3 -> {
                val network = state as NetworkState
                network.isConnected.not() || network.isMetered
            }
            else -> !(state as Boolean)
        }
    }
}
