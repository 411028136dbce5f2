/*
 * Edits a vehicle's license plate. initViews puts a LicensePlateViewModel into the binding,
 * exposes it through the inherited viewModel field and sends its errorState through
 * ObserverAdapter and ErrorHandler. onCreate sets the cached label and subtitle, then after
 * super.onCreate limits the input and keeps the action button enabled only while the text is
 * non-empty. The binding is read only after super.onCreate.
 */
package com.privilia.main_activity.tabs.vehicles

import android.os.Bundle
import android.text.InputFilter
import androidx.core.widget.doAfterTextChanged
import com.targatelematics.targadrive.R
import unnamed.ActivityLicensePlateEditBinding
import unnamed.BackButtonClickListener
import unnamed.ErrorHandler
import unnamed.LicensePlateViewModel
import unnamed.ObserverAdapter
import unnamed.SingleVehicleActivity
import androidx.lifecycle.ViewModelProvider

class LicensePlateUpdateActivity : SingleVehicleActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_license_plate_edit
    }

    override fun initViews() {
        var binding = getBinding() as ActivityLicensePlateEditBinding
        binding.viewModel = ViewModelProvider(this)[LicensePlateViewModel::class.java]

        viewModel = (getBinding() as ActivityLicensePlateEditBinding).viewModel
        ((getBinding() as ActivityLicensePlateEditBinding).viewModel as LicensePlateViewModel).errorState.observe(this, ObserverAdapter( 20, ErrorHandler( 15,this@LicensePlateUpdateActivity)))

    }

    /**
     * Overridden so that enabling the "home button" toggles the layout's action button instead.
     */
    override fun setHomeButtonEnabled(enabled: Boolean) {
        (getBinding() as ActivityLicensePlateEditBinding).actionButton.setEnabled(enabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the values are already in place while the base
        // creation runs.
        cachedLabel = "vehicle_license"
        cachedSubtitle = "digital_glovebox"
        super.onCreate(savedInstanceState)

        // Upper-case input, at most 16 characters
        var binding = getBinding() as ActivityLicensePlateEditBinding
        // AllCaps turns typed letters into upper case and LengthFilter stops at 16 characters,
        // e.g. "ab-123" is entered as "AB-123"; assigning the array replaces any filters set in
        // the layout.
        val filters = arrayOfNulls<InputFilter>(2)
        filters[0] = InputFilter.AllCaps()
        filters[1] = InputFilter.LengthFilter(16)
        binding.inputText.filters = filters
        // An empty plate can't be saved: the action button follows the text (setHomeButtonEnabled).
        setHomeButtonEnabled(!binding.inputText.text.isNullOrEmpty())
        // Runs on every edit, e.g. deleting the last character disables the button and typing one
        // re-enables it.
        binding.inputText.doAfterTextChanged { setHomeButtonEnabled(!it.isNullOrEmpty()) }
        
        // Determine ActionBar Title
        (getBinding() as ActivityLicensePlateEditBinding).actionBar.setAllowBackBtn(true)
        (getBinding() as ActivityLicensePlateEditBinding).actionBar.setTitle(R.string.digital_glovebox_vehicle_license_plate_label)
        (getBinding() as ActivityLicensePlateEditBinding).actionBar.setBackBtnClickListener(BackButtonClickListener(17,this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
