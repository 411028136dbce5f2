/*
 * Renewal preview tab. The ViewModel is created in onCreateView and stored in the binding, and
 * onViewCreated copies its LiveData values into binding variables. Tapping the info icon opens an
 * OptionalFragmentDialog for the tapped info type.
 */
package com.privilia.main_activity.tabs.home.renewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.privilia.main_activity.MainActivity
import com.targatelematics.targadrive.R
import unnamed.BaseFragment3
import unnamed.FragmentRenewalPreviewBinding
import unnamed.OptionalFragmentDialog
import unnamed.RenewalPreviewViewModel

class RenewalPreviewFragment : BaseFragment3<FragmentRenewalPreviewBinding>() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                                          defaultViewModelCreationExtras
        )[RenewalPreviewViewModel::class.java]
        binding.viewModel = viewModel
        return view
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_renewal_preview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast is safe-called, so with a host other than MainActivity the tap does nothing.
        binding.infoIcon.setOnInfoIconClickListener { infoType:String ->
            (activity as? MainActivity)?.dialogHelper?.showOptionalFragmentDialog(OptionalFragmentDialog.newInstance(infoType))
        }

        binding.viewModel?.let { viewModel ->
            viewModel.bindLifecycle(lifecycle)
            // A null renewal value keeps the previous binding data, whereas statusData is assigned
            // even when it is null.
            viewModel.renewalData.observe(viewLifecycleOwner) { data ->
                data?.let { binding.data = data }
            }
            viewModel.statusData.observe(viewLifecycleOwner) { data ->
                binding.statusData = data
            }
            // Null messages are skipped; non-null ones go back to the ViewModel to set up the
            // bottom button.
            viewModel.messageData.observe(viewLifecycleOwner) { data ->
                data?.let { binding.viewModel?.handleBottomMessageButton(data) }
            }
        }

    }
}
