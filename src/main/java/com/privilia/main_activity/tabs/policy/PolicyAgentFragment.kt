/*
 * Shows the policy agent card: onCreateView attaches a MainViewModel from this fragment's store to
 * the binding, onViewCreated observes three of its streams, and onDestroyView asks its repository
 * to reload. onViewCreated depends on that attachment having happened first; if the binding's view
 * model is null, nothing is observed.
 */
package com.privilia.main_activity.tabs.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.targatelematics.targadrive.R
import unnamed.AvatarCardBinding
import unnamed.BaseFragment3
import unnamed.ObserverAdapter
import unnamed.MainViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.PolicyAgentClickHandler

class PolicyAgentFragment : BaseFragment3<AvatarCardBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_policy_agent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBoundView = super.onCreateView(inflater, container, savedInstanceState)

        // Hook up the view model
        with(getBinding()) {
            // Using the provider's default key means any code asking this fragment's store for
            // MainViewModel gets this same instance; canonicalName is null for local or anonymous
            // classes.
            val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            val modelClass = MainViewModel::class
            val modelName = modelClass.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName", modelClass.java)
        }

        return dataBoundView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each stream gets its own PolicyAgentClickHandler, told apart by index 0, 1 or 2, and is
        // bound to the view lifecycle, so observers go away with the view.
        getBinding().viewModel?.let { vm ->
            vm.dialogEvent.observe(viewLifecycleOwner, ObserverAdapter(27, PolicyAgentClickHandler(this, 0)))
            vm.retryTrigger.observe(viewLifecycleOwner, ObserverAdapter(27, PolicyAgentClickHandler(this, 1)))
            vm.cancelTrigger.observe(viewLifecycleOwner, ObserverAdapter(27, PolicyAgentClickHandler(this, 2)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBinding().viewModel?.let {
            it.repository.reload()
        }
    }
}
