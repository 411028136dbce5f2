/*
 * Renewal qualifying tab backed by a DriverListViewModel. The ViewModel is requested twice from
 * the same store and class, so ViewModelProvider returns one instance for both the binding and the
 * observer field. That instance observes the fragment lifecycle from onCreateView until
 * onDestroyView. The info icon shows a driver-card popup through MainActivity's dialog helper.
 */
package com.privilia.main_activity.tabs.home.renewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privilia.main_activity.MainActivity
import com.targatelematics.targadrive.R
import unnamed.BaseFragment3
import unnamed.DriverListViewModel
import unnamed.FragmentRenewalQualifyingBinding
import unnamed.PopupDialogFactory
import unnamed.RenewalAvatarsPayload

class RenewalQualifyingFragment : BaseFragment3<FragmentRenewalQualifyingBinding>() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LifecycleObserver

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val fragmentViewModel =
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[DriverListViewModel::class.java]
        binding.viewModel = fragmentViewModel
        viewModel =
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[DriverListViewModel::class.java]
        lifecycle.addObserver(viewModel)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removal pairs with the addObserver in onCreateView, so registration follows each
        // view's lifetime even though the fragment lifecycle is observed.
        lifecycle.removeObserver(viewModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_renewal_qualifying
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel?.let {
            it.driversTrigger.observe(viewLifecycleOwner,
                                      Observer { payload: RenewalAvatarsPayload? ->
                                      })
            it.discountTrigger.observe(viewLifecycleOwner, Observer { value: Boolean? ->
            })
        }

        // The activity is captured when the view is created; a host other than MainActivity makes
        // the tap a no-op.
        activity?.let { hostActivity ->
            binding.infoIcon.setOnInfoIconClickListener {
                (hostActivity as? MainActivity)?.dialogHelper?.showPopup(hostActivity,
                                                               binding.infoIcon,
                                                               PopupDialogFactory.DIALOG_ID_DRIVER_CARD_INFO + PopupDialogFactory.DIALOG_POSTFIX_INCREASE)
            }
        }
    }
}
