package unnamed

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/** The metered network constraint; before API 26 a metered network cannot be told, so only a connection is needed. */
class SharedStateCheck(override val stateSource: ConstraintTracker<*>) : Constraint {

    override fun appliesTo(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.METERED

    override fun isBlocking(state: Any?): Boolean {
        val network = state as NetworkState
        return if (Build.VERSION.SDK_INT < 26) !network.isConnected else !network.isConnected || !network.isMetered
    }
}
