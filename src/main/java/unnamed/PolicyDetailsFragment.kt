/*
 * Shows the policy details screen. onCreateView attaches a PolicyViewModel to the data binding,
 * and onViewCreated sets up the toolbar and the crash-kit button and observes the view model's
 * five policy streams. A screen_view event is logged when the screen resumes while flagged
 * visible, or when the visibility hint turns true. onViewCreated reads binding.viewModel, so it
 * relies on onCreateView having set it first.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.privilia.ui.crsh_kit.CrashKitActivity

import com.targatelematics.targadrive.R

class PolicyDetailsFragment : BaseFragment3<PolicyScreenBinding?>() {
    override fun getLayoutId() = R.layout.fragment_policy

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is cleared before super.onCreate, so onResume logs only after
        // setUserVisibleHint(true) has set it again.
        isVisibleToUser = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val policyBinding = binding
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory, defaultViewModelCreationExtras)
        val modelClass = PolicyViewModel::class
        // The key holds the canonical class name, so a recreated view gets back the ViewModel
        // already kept in this fragment's store; local and anonymous classes have no canonical
        // name and throw.
        val className = modelClass.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
            modelClass.java
        )
        val bindingImpl = policyBinding as FragmentPolicyBinding
        bindingImpl.viewModel = viewModel
        // Flag 4 is set under the binding's own lock before the change notice and rebind, so the
        // layout re-evaluates its expressions with the new view model.
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 4L
        }
        bindingImpl.notifyPropertyChanged(3)
        bindingImpl.requestRebind()
        return view
    }

    override fun onResume() {
        super.onResume()
        if (isVisibleToUser) {
            ServiceLocator.getLocalConfig().logEvent(
                AnalyticsEvent.screen_view,
                "policy_details",
                "insurance",
                "view",
                null
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbar.setAllowBackBtn(false)
        binding!!.toolbar.setTitle(R.string.main_screen_policy_title)
        // The crash kit's entry, a new accident report, shown while the crash kit is on (as the accidents list).
        binding!!.primaryButton.setOnClickListener(MultiClickListener(7, requireContext(), Intent(requireContext(), CrashKitActivity::class.java), false))
        // The button is shown only while the camera config option is enabled; configStore must be
        // a TaggedHolder or the cast throws.
        binding!!.primaryButton.visibility = if ((AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().settings.options.enabled) View.VISIBLE else View.GONE
        val viewModel = binding!!.viewModel
        // With no view model bound, no stream is observed.
        if (viewModel != null) {
            // Each PolicyObserver gets its own index from 0 to 4. The observers are tied to the
            // view lifecycle, so they stop when the view is destroyed.
            viewModel.policyDetails.observe(getViewLifecycleOwner(), ObserverAdapter(29, PolicyObserver(this, 0)))
            viewModel.policyStatus.observe(getViewLifecycleOwner(), ObserverAdapter(29, PolicyObserver(this, 1)))
            viewModel.policyPeriod.observe(getViewLifecycleOwner(), ObserverAdapter(29, PolicyObserver(this, 2)))
            viewModel.policyCoverage.observe(getViewLifecycleOwner(), ObserverAdapter(29, PolicyObserver(this, 3)))
            viewModel.policyDocuments.observe(getViewLifecycleOwner(), ObserverAdapter(29, PolicyObserver(this, 4)))
        }
    }

    override fun setUserVisibleHint(isVisible: Boolean) {
        isVisibleToUser = isVisible
        if (isVisible) {
            ServiceLocator.getLocalConfig().logEvent(
                AnalyticsEvent.screen_view,
                "policy_details",
                "insurance",
                "view",
                null
            )
        }
    }
}
