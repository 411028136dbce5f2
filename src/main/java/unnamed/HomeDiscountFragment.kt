/*
 * Shows the home discount card, backed by a ProfileViewModel scoped to this fragment. onCreateView
 * attaches the view model to the binding. onViewCreated then builds the card helpers and observes
 * the model's error, throttler and loading streams, so it depends on onCreateView having set the
 * model. cancelRequests stops the model's request and refresh jobs, and does nothing if no model
 * was set.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.targatelematics.targadrive.R

class HomeDiscountFragment : BaseFragment3<HomeDiscountBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_home_discount
    }

    var bindings: DiscountBindings? = null

    /** The discount card's explanation popup, made in onViewCreated. */
    lateinit var mPopUpExplanation: ExplanationPopup

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The model is taken from this fragment's own store, so it lives as long as the fragment
        // and not its activity.
        binding.viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[ProfileViewModel::class.java]
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindings = DiscountBindings(requireContext(), view)
        mPopUpExplanation = ExplanationPopup(requireContext(), view)

        val viewModel = binding.viewModel
        if (viewModel != null) {
            // All three observers share a single DiscountViewCallback class. The index 0, 1 or 2
            // picks the stream each one handles. Because they are tied to viewLifecycleOwner, they
            // stop when the view is destroyed.
            viewModel.errorLiveData.observe(viewLifecycleOwner, ObserverAdapter(11, DiscountViewCallback(this, 0)))
            viewModel.throttler.observe(viewLifecycleOwner, ObserverAdapter(11, DiscountViewCallback(this, 1)))
            viewModel.loadingLiveData.observe(viewLifecycleOwner, ObserverAdapter(11, DiscountViewCallback(this, 2)))
        }
    }

    override fun cancelRequests() {
        val viewModel = binding.viewModel
        if (viewModel != null) {
            viewModel.requestJob.cancel()
            viewModel.refreshJob.cancel()
        }
    }
}
