package unnamed

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/** The not-roaming network constraint; before API 24 roaming cannot be told, so only a connection is needed. */
class SharedStateConstraint(override val stateSource: ConstraintTracker<*>) : Constraint {

    override fun appliesTo(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING

    override fun isBlocking(state: Any?): Boolean {
        val network = state as NetworkState
        return if (Build.VERSION.SDK_INT < 24) !network.isConnected else !network.isConnected || !network.isNotRoaming
    }
}
