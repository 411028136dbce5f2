/*
 * Shows the home rewards screen from fragment_home_rewards and wires a RewardsViewModel into its
 * binding. onCreateView stores the view model on the binding, and onViewCreated then reads it back
 * to bind the lifecycle and observe rewardsState. locationStateReceiver listens for the LOC_STATE
 * local broadcast between onResume and onPause, which register and unregister it as a pair.
 */
package unnamed

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.targatelematics.targadrive.R

class HomeRewardsFragment : BaseFragment3<FragmentHomeRewardsBinding>() {

    val locationStateReceiver = DispatchingReceiver(20, this)

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_rewards
    }

    override fun onVisibilityChanged(visible: Boolean) {
        visibleToUser = visible
        if (visible) {
            val binding = requireBinding()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        val binding = requireBinding()
        // ViewModelProvider(this) scopes the view model to this fragment, so a recreated view gets
        // the same RewardsViewModel instance back.
        val viewModel = ViewModelProvider(this).get(RewardsViewModel::class.java)
        (binding as TrafficMapKeyBinding).rewardsViewModel = viewModel
        return v!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding()
        val vm = binding.rewardsViewModel
        // The view model is read back from the binding, and observation is set up only if
        // onCreateView stored one there.
        if (vm != null) {
            vm.bindLifecycle(lifecycle as LifecycleRegistry)
            // Observing with viewLifecycleOwner stops updates when the view is destroyed, even
            // while the fragment itself lives on.
            vm.rewardsState.observe(viewLifecycleOwner, RewardsCallback(6, RewardsStateHandler(28, this)))
        }
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction("com.privilia.sdk.LOC_STATE")
        try {
            // A failed registration is only printed, so the screen still resumes without location
            // state updates.
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(locationStateReceiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Any exception from unregistering is ignored so onPause still completes.
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(locationStateReceiver)
        } catch (e: Exception) {
        }
    }
}
