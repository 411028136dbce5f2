/*
 * Shows the policy's vehicles: onCreateView attaches a VehiclesViewModel from this fragment's
 * store, onViewCreated observes its vehicles and vehicleState streams while the view lives, and
 * onDestroyView asks its repository to refresh.
 */
package com.privilia.main_activity.tabs.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.targatelematics.targadrive.R
import unnamed.BaseFragment3
import androidx.lifecycle.ViewModelProvider
import unnamed.PolicyVehiclesUpdater
import unnamed.ObserverAdapter
import unnamed.VehiclesFragmentBinding
import unnamed.VehiclesViewModel

class PolicyVehiclesFragment : BaseFragment3<VehiclesFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_policy_vehicles
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBoundView = super.onCreateView(inflater, container, savedInstanceState)

        // Hook up the view model
        with (getBinding()) {
            val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            val modelClass = VehiclesViewModel::class
            val modelName = modelClass.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Using the provider's default key shares this instance with any other default request
            // for VehiclesViewModel in this fragment's store.
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName", modelClass.java)
        }

        return dataBoundView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().viewModel?.let { vm ->
            vm.vehicles.observe(viewLifecycleOwner, ObserverAdapter(1, PolicyVehiclesUpdater(this, 0)))
            vm.vehicleState.observe(viewLifecycleOwner, ObserverAdapter(1, PolicyVehiclesUpdater(this, 1)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBinding().viewModel?.let {
            // Runs on every view teardown, not only when the fragment itself is destroyed.
            it.repository.refresh()
        }
    }
}
