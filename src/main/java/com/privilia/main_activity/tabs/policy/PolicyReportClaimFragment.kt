/*
 * Shows the report-claim screen with two actions, reportClaimCall and reportClaimWeb: onCreateView
 * attaches a ViewModelHolder from this fragment's store, onViewCreated observes two of its states,
 * and onActivityCreated tints the top compound drawable of each action with the secondary colour.
 */
package com.privilia.main_activity.tabs.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.targatelematics.targadrive.R
import unnamed.BaseFragment3
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import unnamed.FragmentPolicyReportClaimBinding
import androidx.lifecycle.ViewModelProvider
import unnamed.ReportClaimFragmentCallback
import unnamed.ObserverAdapter
import unnamed.ViewModelHolder

class PolicyReportClaimFragment : BaseFragment3<FragmentPolicyReportClaimBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_policy_report_claim
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The hosting activity is the Context for the colour lookup; when the fragment has no
        // activity, both tints are skipped.
        activity?.let { navigationManager ->
            with (getBinding()) {
                // getCompoundDrawables returns left, top, right and bottom, so index 1 is the top
                // drawable; a null top drawable skips the tint for this view.
                reportClaimCall.getCompoundDrawables().takeIf { drawables ->
                    drawables.isNotEmpty()
                }?.get(1)?.let { drawable ->
                    DrawableCompat.setTint(
                        drawable,
                        ContextCompat.getColor(
                            navigationManager,
                            R.color.secondaryColor
                        )
                    )
                    // Reinstalls the tinted drawable on top and clears the left, right and bottom
                    // slots; setCompoundDrawables relies on the bounds the drawable already
                    // carries from the view.
                    reportClaimCall.setCompoundDrawables(null, drawable, null, null)
                    // Queues a redraw so the new tint shows.
                    reportClaimCall.postInvalidate()
                }

                reportClaimWeb.getCompoundDrawables().takeIf { drawables ->
                    drawables.isNotEmpty()
                }?.get(1)?.let { drawable ->
                    DrawableCompat.setTint(
                        drawable,
                        ContextCompat.getColor(
                            navigationManager,
                            R.color.secondaryColor
                        )
                    )
                    // Same steps as for reportClaimCall, with the same top-only result.
                    reportClaimWeb.setCompoundDrawables(null, drawable, null, null)
                    reportClaimWeb.postInvalidate()
                }
            }
        }

        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBoundView = super.onCreateView(inflater, container, savedInstanceState)

        with (getBinding()) {
            val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            val modelClass = ViewModelHolder::class
            val modelName = modelClass.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName", modelClass.java)
        }

        return dataBoundView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().viewModel?.let { vm ->
            vm.firstState.observe(viewLifecycleOwner, ObserverAdapter(0, ReportClaimFragmentCallback(this, 0)))
            vm.secondState.observe(viewLifecycleOwner, ObserverAdapter(0, ReportClaimFragmentCallback(this, 1)))
        }
    }
}
