/*
 * Shows the insurance card: onCreateView obtains an InsuranceCardViewModel from this fragment's
 * store, keeps it in viewModel and registers it with lifecycleRegistry, onDestroy unregisters it,
 * and onDestroyView asks the bound view model's repository to refresh.
 */
package com.privilia.main_activity.tabs.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.targatelematics.targadrive.R
import unnamed.BaseFragment3
import unnamed.InsuranceCardFragmentBinding
import unnamed.InsuranceCardObserver
import unnamed.InsuranceCardViewModel
import androidx.lifecycle.ViewModelProvider

class PolicyInsuranceCardFragment : BaseFragment3<InsuranceCardFragmentBinding>() {

    /**
     * Set in onCreateView; its InsuranceCardObserver type is what lets it be passed to
     * lifecycleRegistry.addObserver and removeObserver.
     */
    lateinit var viewModel: InsuranceCardObserver

    override fun getLayoutId(): Int {
        return R.layout.fragment_policy_insurance_card
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBoundView = super.onCreateView(inflater, container, savedInstanceState)

        with (getBinding()) {
            val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            val modelClass = InsuranceCardViewModel::class
            val modelName = modelClass.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName", modelClass.java)
        }

        // The provider returns the instance already stored under this key, so this second request
        // yields the same object rather than a new one.
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = InsuranceCardViewModel::class
        val modelName = modelClass.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName", modelClass.java)
        // Stays registered until onDestroy, so it outlives each view and follows the fragment's
        // whole lifecycle.
        lifecycleRegistry.addObserver(viewModel)

        return dataBoundView
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with addObserver in onCreateView. If the view was never created, there is
        // nothing to remove.
        if (::viewModel.isInitialized) {
            lifecycleRegistry.removeObserver(viewModel)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBinding().viewModel?.let {
            // Refreshes on every view teardown, which can happen several times before onDestroy,
            // for example while the fragment sits on the back stack.
            it.repository.refresh()
        }
    }
}
