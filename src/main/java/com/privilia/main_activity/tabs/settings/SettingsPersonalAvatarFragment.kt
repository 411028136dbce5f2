/*
 * Shows the user's avatar and the save state of avatar changes, driven by an AvatarViewModel.
 * onCreateView puts the view model into the binding and also registers it as a lifecycle observer.
 * onViewCreated then reads it back from the binding and observes its bitmap, placeholder and
 * saving LiveData to switch the icon, the remove button and a progress dialog. Activity results go
 * to AvatarResultHandler.instance with this fragment. onCreateView must have run before
 * onViewCreated, because the observers are attached only when the binding's view model is
 * non-null.
 */
package com.privilia.main_activity.tabs.settings

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.targatelematics.targadrive.R
import unnamed.AppUtil
import unnamed.AvatarResultHandler
import unnamed.AvatarViewModel
import unnamed.BaseBindingFragment
import unnamed.FragmentSettingsPersonalAvatarBinding
import unnamed.ProgressDialogHelper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class SettingsPersonalAvatarFragment : BaseBindingFragment<FragmentSettingsPersonalAvatarBinding>() {

    lateinit var viewModel: LifecycleObserver
    lateinit var progressDialogMangingHelper: ProgressDialogHelper

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings_personal_avatar
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is handed on after the base handling, together
        // with this fragment.
        AvatarResultHandler.instance.handleResult(this, requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        var binding = getBinding() as FragmentSettingsPersonalAvatarBinding
        binding.viewModel = ViewModelProvider(this)[AvatarViewModel::class.java]

        // Same owner and class, so ViewModelProvider returns the instance already set on the
        // binding; registering it gives that one object the fragment's lifecycle events.
        viewModel = ViewModelProvider(this)[AvatarViewModel::class.java]
        lifecycle.addObserver(viewModel)
        return v!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips removal if onCreateView never assigned the field, since reading an unset lateinit
        // would throw.
        if (::viewModel.isInitialized) lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built for each new view, before the saving observer below can call showProgress on it.
        progressDialogMangingHelper = ProgressDialogHelper(requireActivity())
        val avatarViewModel = (getBinding() as FragmentSettingsPersonalAvatarBinding).viewModel
        if (avatarViewModel != null) {
            // A real bitmap means an avatar exists, so the remove button is offered.
            avatarViewModel.avatarBitmap.observe(viewLifecycleOwner, Observer { bitmap: Bitmap? ->
                getBinding().iconView.setImageBitmap(
                    bitmap
                )
                getBinding().removeAvatarButton.visibility = View.VISIBLE
            })
            // The placeholder colour replaces the picture and hides the remove button; the two
            // observers take turns setting that button.
            avatarViewModel.avatarPlaceholder.observe(viewLifecycleOwner, Observer { colorDrawable: ColorDrawable? ->
                getBinding().iconView.setImageDrawable(colorDrawable)
                getBinding().removeAvatarButton.setVisibility(
                    View.GONE
                )
            })
            // true shows the progress dialog; every false value hides it and shows a snackbar,
            // with the success text when isSuccess is true, otherwise the view model's
            // errorMessage, which may be null.
            avatarViewModel.saving.observe(viewLifecycleOwner, Observer { visible: Boolean ->
                progressDialogMangingHelper.showProgress(visible)
                if (!visible) {
                    val model = getBinding().viewModel
                    if (model?.isSuccess == true) {
                        AppUtil.displaySnackbar(activity, true, getString(R.string.is_succeefully_updated_message, getString(R.string.label_avatar)))
                    } else {
                        AppUtil.displaySnackbar(activity, false, model?.errorMessage)
                    }
                }
            })
            // Links the helper to the view model for the lifetime of the view, using the root
            // view.
            progressDialogMangingHelper.bindProgress(avatarViewModel, viewLifecycleOwner, (getBinding() as FragmentSettingsPersonalAvatarBinding).root)
        }
    }

    override fun bindViews() {
        // Nothing to set up beyond the binding itself
        getBinding()
    }
}
