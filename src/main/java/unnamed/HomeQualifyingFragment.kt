/*
 * Shows the home qualifying screen. onCreateView builds a view model scoped to this fragment, and
 * onViewCreated then observes that model's qualifying state for the life of the view. The model is
 * a lateinit field, so onCreateView must run before onViewCreated reads it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.targatelematics.targadrive.R

internal class HomeQualifyingFragment : BaseFragment3<FragmentHomeQualifyingBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_home_qualifying
    lateinit var model: HomeQualifyingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val row = super.onCreateView(inflater, container, savedInstanceState)
        // The factory receives the current user's identifier, or an empty string when none is
        // available.
        val viewModelFactory = ArgViewModelFactory(1, AppServices.userData.userGuid() ?: "")
        // Scoping the provider to this fragment's viewModelStore means a configuration change
        // returns the same model instead of creating a new one.
        val viewModelScope = ViewModelProvider(this.viewModelStore, viewModelFactory, this.defaultViewModelCreationExtras)
        this.model = viewModelScope[HomeQualifyingViewModel::class]
        return row
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, while
        // the fragment itself may live on.
        model.qualifyingState.value.observe(viewLifecycleOwner, ObserverAdapter(17, FragmentCallback(11, this)))
    }
}
