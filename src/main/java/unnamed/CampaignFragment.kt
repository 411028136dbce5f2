/*
 * Creates the campaign screen's view through the base class, gets a `CampaignViewModel` scoped to
 * this fragment and places it in the binding. Once the view exists, the fragment finishes its
 * activity when the session ends, and a tap on the card starts a session. `binding` is read only
 * after the call to `super.onCreateView`.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.targatelematics.targadrive.R

open class CampaignFragment : BaseFragment3<CampaignBinding>() {

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val campaignBinding = binding
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory, defaultViewModelCreationExtras)
        val modelClass = CampaignViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key uses the same default prefix as `ViewModelProvider.get(Class)`, so both return
        // the same instance for this store.
        val viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            modelClass.java
        )
        (campaignBinding as FragmentCampaignBinding).viewModel = viewModel
        // Throws if the base class returned no view.
        return view!!
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to `viewLifecycleOwner`, so the observer is removed when the view is destroyed;
        // with no view model, nothing is observed.
        binding.viewModel?.sessionEndedLiveData?.observe(viewLifecycleOwner) { sessionFinished ->
            if (sessionFinished) {
                activity?.finish()
            }
        }
        binding.cardCont.setOnClickListener { binding.viewModel?.startSession() }
    }

    final override fun getLayoutId(): Int = R.layout.fragment_campaign
}
