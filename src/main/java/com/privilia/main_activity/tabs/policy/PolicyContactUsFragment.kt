/*
 * Shows the contact-us card: onCreateView attaches a DrivewayViewModel from this fragment's store,
 * and onViewCreated observes five of its streams and, when a navigation manager is present, wires
 * the card's info icon. dialPhone opens the phone dialer for a given number.
 */
package com.privilia.main_activity.tabs.policy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.targatelematics.targadrive.R
import unnamed.card
import unnamed.ActionDispatcher
import unnamed.AppContainer
import unnamed.BaseFragment3
import unnamed.DrivewayButtonsBinding
import unnamed.DrivewayViewModel
import unnamed.FeatureFlags
import unnamed.ObserverAdapter
import androidx.lifecycle.ViewModelProvider
import unnamed.PolicyContactUsCallback
import unnamed.StringUtils

class PolicyContactUsFragment : BaseFragment3<DrivewayButtonsBinding>() {

    /** The view the contact-us info popup is anchored to (the contact card, set with its info icon). */
    @JvmField
    var anchorView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_policy_contact_us_layout
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBoundView = super.onCreateView(inflater, container, savedInstanceState)

        with (getBinding()) {
            val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            val modelClass = DrivewayViewModel::class
            val modelName = modelClass.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName", modelClass.java)
        }

        return dataBoundView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().viewModel?.let { vm ->
            vm.openSurfaces.observe(viewLifecycleOwner, ObserverAdapter(28, PolicyContactUsCallback(this, 0)))
            vm.closedSurfaces.observe(viewLifecycleOwner, ObserverAdapter(28, PolicyContactUsCallback(this, 1)))
            vm.pendingSurfaces.observe(viewLifecycleOwner, ObserverAdapter(28, PolicyContactUsCallback(this, 2)))
            vm.readySurfaces.observe(viewLifecycleOwner, ObserverAdapter(28, PolicyContactUsCallback(this, 3)))
            vm.releasedSurfaces.observe(viewLifecycleOwner, ObserverAdapter(28, PolicyContactUsCallback(this, 4)))
        }

        // The card is set as anchor and its info icon is wired only when getNavigationManager
        // returns non-null.
        getNavigationManager()?.let {
            with (getBinding().card) {
                anchorView = this
                setOnInfoIconClickListener(ActionDispatcher(11, this@PolicyContactUsFragment))

                // The cast throws ClassCastException if the container's flags are not
                // FeatureFlags; showContactUsInfoButton decides whether the icon is shown.
                val featureFlags = AppContainer.getInstance().featureFlags as FeatureFlags
                setShowInfoIcon(featureFlags.showContactUsInfoButton)
            }
        }
    }

    /**
     * Opens the dialer with the number filled in but does not place the call; the number goes
     * through StringUtils.trim and gets the tel: scheme.
     */
    fun dialPhone(phoneNumber: String) {
        val uri = "tel:" + StringUtils.trim(phoneNumber).toString()
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse(uri)
        }
        // resolveActivity returns null when no installed app handles ACTION_DIAL, and then nothing
        // happens instead of startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent)
        }
    }
}
