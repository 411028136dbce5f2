/*
 * Shows the home distraction screen: a list of cards plus header and today titles and an image,
 * all bound from a DistractionViewModel. onCreateView creates the view model and registers it as
 * an observer of the fragment lifecycle, and onDestroyView removes that registration.
 * onViewCreated builds a full-screen explanation popup, stores it in distractionPopup, and then
 * subscribes to the view model's observable fields with the view lifecycle owner, so those
 * subscriptions end with the view. refreshViews rebuilds the cards, and the new list flows back
 * through those subscriptions.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import com.privilia.bestdriver.ui.view.home.CarAnimationView
import com.targatelematics.targadrive.R

open class DistractionFragment : BaseFragment3<HomeDistractionBinding>() {
    var helper: CountdownTimer? = null
    @JvmField var progressPopup: ProgressPopup? = null
    /** The network error popup that the distraction list's observer (CaseDispatcher case 2) shows and hides. */
    @JvmField var networkErrorPopup: CountdownTimer? = null
    lateinit var viewModel: InsuranceCardObserver
    @JvmField
    var distractionPopup: PopupHolder? = null

    override fun getLayoutId(): Int = R.layout.fragment_home_distraction

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Both lookups use the same owner and class, so ViewModelProvider returns one cached
        // instance, and the binding and the viewModel field share it.
        viewDataBinding.viewModel = ViewModelProvider(this)[DistractionViewModel::class.java]
        viewModel = ViewModelProvider(this)[DistractionViewModel::class.java]
        // The observer is added on every onCreateView and removed in onDestroyView, so a recreated
        // view does not register the view model twice.
        lifecycle.addObserver(viewModel)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FeatureFlags3.getInstance()
        AppServices.userData.refresh()
        // Full-screen explanation popup
        val context = requireActivity()
        val binding = PopupHolder()
        binding.values = Handler()
        binding.handler = view
        val display = DisplayMetrics()
        // The popup is sized to the display's full pixel width and height.
        context.windowManager.defaultDisplay.getMetrics(display)
        val width = display.widthPixels
        val height = display.heightPixels
        val popupView = context.layoutInflater.inflate(R.layout.dialog_distraction_explain, null, false)
        binding.parent = PopupWindow(popupView, width, height)
        binding.parent!!.animationStyle = android.R.style.Animation_Dialog
        // Focusable so that the popup takes input while it is shown.
        binding.parent!!.isFocusable = true
        binding.constants = popupView.findViewById<CarAnimationView>(R.id.car_animation_view)
        popupView.findViewById<View>(R.id.closeBtn_textview)!!.setOnClickListener(MultiClickListener(5, binding))
        distractionPopup = binding
        viewDataBinding.viewModel?.apply {
            cards.observe(viewLifecycleOwner) { items ->
                viewDataBinding.setCards(items)
            }
            // cards has two observers: the lambda above binds the list, and this one routes the
            // same value to CaseDispatcher case 0.
            cards.observe(viewLifecycleOwner, ObserverAdapter(0, CaseDispatcher(this@DistractionFragment, 0)))
            offlineAlertVisible.observe(viewLifecycleOwner, ObserverAdapter(0, CaseDispatcher(this@DistractionFragment, 2)))
            // The rows are built again when the sync delivers a week (with its national average) or the drivers change.
            nationalAverage.observe(viewLifecycleOwner) { refreshViews() }
            drivers.observe(viewLifecycleOwner) { refreshViews() }
            headerTitle.observe(viewLifecycleOwner) { translateHeaderTitle ->
                viewDataBinding.setHeaderTitle(
                    translateHeaderTitle
                )
            }
            todayTitle.observe(viewLifecycleOwner) { translateTodayTitle ->
                viewDataBinding.setTodayTitle(
                    translateTodayTitle
                )
            }
            imageResource.observe(viewLifecycleOwner) { imageResourceId ->
                viewDataBinding.setImageResourceId(
                    imageResourceId
                )
            }
        }
        viewDataBinding
            .headerView.setOnInfoIconClickListener(DelegatingAdapter(25, this))
    }

    override fun refreshViews() {
        viewDataBinding.viewModel?.apply {
            // Builds the list from the view model's current distractionData and cardConfig.
            // Setting cards reaches both cards observers registered in onViewCreated, and
            // refreshEvent fires after that.
            val list = buildCardList(distractionData, cardConfig)
            cards.setValue(list)
            refreshEvent.call()
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // Only records the visibility in visibleToUser.
        this.visibleToUser = menuVisible
    }
}
