/*
 * Builds the home screen. It binds a ScreenModel obtained from ViewModelProvider, sends the
 * model's state, error and action streams to HomeObserver instances, and fills two child
 * containers with a banner fragment and a driving-tip fragment. Screen-view analytics are logged
 * from two places: when visibility turns on, and on resume while isVisibleToUser is set. The flag
 * written in onVisibilityChanged therefore decides whether onResume logs anything and whether it
 * notifies CameraPhotoHelper.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.targatelematics.targadrive.R

/**
 * Home screen fragment.
 */
class HomeFragment : BaseFragment3<ActionBarLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onVisibilityChanged(visible: Boolean) {
        // onResume reads this flag later, so it must be stored before the visible check.
        isVisibleToUser = visible
        if (visible) {
            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "home", "discount", "view", null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val view = super.onCreateView(inflater, viewGroup, bundle)
        // The model must be set here, after super has inflated the binding. onViewCreated runs
        // next and reads binding.model.
        binding.model = ViewModelProvider(this).get(ScreenModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val permissionsViewModel = binding.model
        if (permissionsViewModel != null) {
            // Each observer is bound to viewLifecycleOwner, so it detaches when the view is
            // destroyed even if the fragment itself lives on.
            permissionsViewModel.state.observe(viewLifecycleOwner, ObserverAdapter(14, HomeObserver(this, 0)))
            permissionsViewModel.error.observe(viewLifecycleOwner, ObserverAdapter(14, HomeObserver(this, 1)))
            permissionsViewModel.action.observe(viewLifecycleOwner, ObserverAdapter(14, HomeObserver(this, 2)))
        }
        binding.actionBar.setLogo(R.drawable.img_header_logo)
        binding.actionBar.setAllowBackBtn(false)
        run {
            val transaction = childFragmentManager.beginTransaction()
            // Using replace rather than add keeps a recreated view from stacking a second banner
            // in the container.
            transaction.replace(R.id.banner_container, BannerFragment(), null)
            transaction.commit()
        }
        val tipTransaction = childFragmentManager.beginTransaction()
        // The tip fragment is tagged so that findFragmentByTag with DrivingTipFragment.TAG can
        // locate it later.
        tipTransaction.replace(R.id.tip_container, DrivingTipFragment(), DrivingTipFragment.TAG)
        tipTransaction.commit()
    }

    override fun onResume() {
        super.onResume()
        if (isVisibleToUser) {
            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "home", "discount", "view", null)
            // Like the analytics event, this runs only while the fragment is marked visible.
            CameraPhotoHelper.onFragmentResumed(this)
        }
    }

    override fun setupBinding() {
        binding
    }
}
