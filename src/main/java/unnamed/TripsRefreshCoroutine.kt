package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.privilia.engineering_tools.simulator.playback.SimulatorActivity

/**
 * Shows the given simulation file sets in the trips list and dismisses the progress dialog.
 */
class TripsRefreshCoroutine(private val activity: SimulatorActivity, private val fileSets: Array<SimulationFileSet>) {

    fun refresh() {
        val recyclerView = (activity.binding.secondary as RecyclerView).adapter as TripsAdapter
        val sets = fileSets.toList()
        // The adapter gets a sorted copy. The file set array itself is left unchanged.
        recyclerView.trips = sets.sortedWith(SwitchComparator(8))

        // When trips exist, all of them are reported as inserted from position 0. An empty result
        // falls back to a full refresh.
        if (recyclerView.trips.isNotEmpty()) {
            recyclerView.notifyItemRangeInserted(0, sets.size)
        } else {
            recyclerView.notifyDataSetChanged()
        }

        val progressDialog = activity.progressDialog
        progressDialog.dismiss()

        // The fragment opens only with an empty back stack, the feature enabled and BitFlags.simulatedData
        // set.
        if (activity.supportFragmentManager.backStackEntryCount == 0) {
            val runsyncDataManager = FeatureFlags3.isFeatureEnabled()
            if (runsyncDataManager) {
                val sensorEventProcessor = BitFlags.simulatedData
                if (sensorEventProcessor != null) {
                    SimulatorActivity.showFragment(activity, null)
                }
            }
        }
    }
}
