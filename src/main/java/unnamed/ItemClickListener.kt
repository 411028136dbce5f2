package unnamed

import android.view.View
import com.privilia.engineering_tools.simulator.playback.SimulatorActivity

/**
 * A tap on a row of the simulator's trips list (kind 1): the adapter's listener carries the
 * SimulatorActivity, which plays the tapped simulation file set back.
 */
class ItemClickListener(
    @JvmField val adapter: TripsAdapter,
    @JvmField val kind: Int,
    @JvmField val item: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = adapter.listener.target as SimulatorActivity
        SimulatorActivity.showFragment(activity, item as SimulationFileSet?)
    }
}
