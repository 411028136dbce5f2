/*
 * Shows the user's name, e-mail and phone number from a PersonalViewModel and uses the
 * showDriverAvatar feature flag to choose between the avatar container and the main container.
 * onCreateView puts the view model into the binding, registers the same instance as a lifecycle
 * observer and sets the two containers' visibility from the flag. onViewCreated observes the three
 * text LiveData, hides the top bar when "hide_key" is true, gives the info icon a ResumeAction
 * built with 22 and this fragment, and keeps the top bar in anchorView.
 */
package com.privilia.main_activity.tabs.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.targatelematics.targadrive.R
import unnamed.AppContainer
import unnamed.AppUtils
import unnamed.BaseBindingFragment
import unnamed.FeatureFlags
import unnamed.FragmentSettingsPersonalBinding
import unnamed.PersonalSettingsHelper
import unnamed.PersonalViewModel
import unnamed.ActionDispatcher as ResumeAction
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class SettingsPersonalFragment : BaseBindingFragment<FragmentSettingsPersonalBinding>() {

    lateinit var settingsHelper: PersonalSettingsHelper
    lateinit var viewModel: LifecycleObserver

    /** The view the personal-info popup is shown over (the top bar, whose info icon opens it). */
    @JvmField
    var anchorView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings_personal
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        var binding = getBinding() as FragmentSettingsPersonalBinding
        binding.viewModel = ViewModelProvider(this)[PersonalViewModel::class.java]

        // ViewModelProvider returns the instance already placed in the binding, so the observer
        // and the data source are one object.
        viewModel = ViewModelProvider(this)[PersonalViewModel::class.java]
        lifecycle.addObserver(viewModel)

        // Avatar Variant
        var avatarFlag = (AppContainer.getInstance().featureFlags as FeatureFlags).showDriverAvatar
        binding = getBinding() as FragmentSettingsPersonalBinding
        binding.avatarContainer.visibility = AppUtils.visibilityFlag(avatarFlag)

        binding = getBinding() as FragmentSettingsPersonalBinding
        // The two containers get opposite arguments to visibilityFlag, so each one follows one
        // side of the flag.
        binding.mainContainer.visibility = AppUtils.visibilityFlag(!avatarFlag)
        return v!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because the lateinit field is unset if onCreateView never ran.
        if (::viewModel.isInitialized) lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing bundle or key gives false, so the top bar stays visible.
        val hideKey = arguments?.getBoolean("hide_key") ?: false
        (getBinding() as FragmentSettingsPersonalBinding).topBar.setTopBarVisibility(!hideKey)

        (getBinding() as FragmentSettingsPersonalBinding).viewModel?.apply {
            // A null LiveData is not observed and its text view keeps the layout's text; each
            // value arriving while the view is active replaces the text.
            userName?.observe(viewLifecycleOwner, Observer{ userTask ->
                (getBinding() as FragmentSettingsPersonalBinding).userName.text = userTask
            })
            userEmail?.observe(viewLifecycleOwner, Observer{ userTask ->
                (getBinding() as FragmentSettingsPersonalBinding).userEmail.text = userTask
            })
            phoneNumber?.observe(viewLifecycleOwner, Observer{ userTask ->
                (getBinding() as FragmentSettingsPersonalBinding).phoneNumber.text = userTask
            })
        }

        // Action bar action
        (getBinding() as FragmentSettingsPersonalBinding).topBar.setOnInfoIconClickListener(ResumeAction(22, this))
        // Set in every onViewCreated, so it always points at the current view's top bar.
        anchorView = (getBinding() as FragmentSettingsPersonalBinding).topBar
    }

    override fun bindViews() {
        // Nothing to set up beyond the binding itself
        getBinding()
    }
}
