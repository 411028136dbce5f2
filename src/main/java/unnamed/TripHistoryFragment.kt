/*
 * Shows the trip history screen: a recycler view plus a list held in a bottom sheet, driven by a
 * DateLabelViewModel. onCreateView binds the layout and finds the sheet's behavior and list.
 * onViewCreated creates the view model and attaches its observers to the view lifecycle. onResume
 * and onPause pair up to register and drop the back handler and the trips broadcast receiver. The
 * sheet starts hidden on each resume, and a back press hides a visible sheet before letting the
 * press through.
 */
package unnamed

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.privilia.core.driving.helpers.BaseTripData
import com.privilia.main_activity.MainActivity
import com.privilia.main_activity.tabs.trips.HistoryLayoutManager
import com.privilia.utils.UnderlinedText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.targatelematics.targadrive.R
import unnamed.ClickHandler4 as ClickListener
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as CoordinatorLayoutParams

class TripHistoryFragment : BaseFragment3<ListPanelBinding>(), BackHandler, TripStateHandler {
    /**
     * Passed to RuntimeChecks.verify whenever the fragment becomes visible while this is set.
     */
    @JvmField var pendingCallback: SectionedAdapter? = null
    @JvmField var adapter: HistoryAdapter? = null
    /**
     * listView and bottomSheetBehavior are set in onCreateView; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listView: ListView
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var progressDialogMangingHelper: Dispatcher
    override fun getLayoutId(): Int = R.layout.content_history
    @JvmField var mIsDraggingEnabled = true
    /** Hears a trip saved to the trips list (in_not_trip_d_ch) while the list is resumed: the list reloads. */
    val tripsChangedReceiver = DispatchingReceiver(15, this)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Visibility is reset to false before the base class builds the view.
        isVisibleToUser = false
        super.onCreateView(inflater, container, savedInstanceState)
        // The view lifecycle owner lets LiveData bound in the layout update only while the view
        // exists.
        binding.setLifecycleOwner(viewLifecycleOwner)
        val layoutParams = binding.contentBinding.layoutParams
        // The sheet content must be a direct child of a CoordinatorLayout whose behavior is a
        // BottomSheetBehavior; if either condition is missing, an IllegalArgumentException is
        // thrown.
        if (layoutParams !is CoordinatorLayoutParams) throw IllegalArgumentException(
            "The view is not a child of CoordinatorLayout"
        )
        val behavior = layoutParams.behavior
        if (behavior !is BottomSheetBehavior<*>) throw IllegalArgumentException(
            "The view is not associated with BottomSheetBehavior"
        )
        bottomSheetBehavior = behavior
        // 5 = hidden state
        bottomSheetBehavior.state = 5
        listView = binding.sheetBinding.listView as ListView
        listView.setOnScrollListener(ListScrollListener(0, this))
        val historyBinding = binding
        requireContext()
        val mLayoutManager = HistoryLayoutManager(this)
        historyBinding.recyclerView.setLayoutManager(mLayoutManager)
        // 8 = Paint.UNDERLINE_TEXT_FLAG
        (binding.sheetBinding.underlined as UnderlinedText).setPaintFlags(
            (binding.sheetBinding.underlined as UnderlinedText).getPaintFlags() or 8
        )
        (binding.sheetBinding.underlined as UnderlinedText).setOnClickListener(ClickListener(14, this))
        return binding.root
    }

    /**
     * Only the home button is handled, by forwarding to the activity's back press; other items
     * return false, so they are not consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return false
    }

    /**
     * Undoes exactly what onResume set up, so the receiver and the back handler are active only
     * while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        (requireActivity() as MainActivity).backHandler = null
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(tripsChangedReceiver)
    }

    /**
     * Does nothing when the binding has no view model.
     */
    override fun onNotInTripChanged() {
        binding.viewModel?.tripListRefresh?.trigger()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).backHandler = this
        // The sheet is hidden again on every resume, whatever state it was left in.
        bottomSheetBehavior.state = 5
        val viewModel = binding.viewModel
        if (viewModel != null) {
            // Each trip not yet synced gets its own TripUpdateTask, launched in BackgroundScope
            // rather than a scope of this fragment; the refresh at the end is triggered right away
            // and does not wait for these tasks.
            val repository = TripDataProvider.repository()
            // A null trips value skips the sync step, but the list is still refreshed.
            val trips = repository.trips.get() as List<BaseTripData>?
            if (trips != null) {
                for (data in trips) {
                    if (!data.isSynced()) {
                        val tripId = data.getTripId()
                        val callback = TaskCallback(5)
                        Coroutines.launch(
                            BackgroundScope.INSTANCE,
                            null,
                            TripUpdateTask(repository, tripId, callback, null),
                            3
                        )
                    }
                }
            }
            viewModel.tripListRefresh.trigger()
        }
        // Registered last, after the refresh, and only for the in_not_trip_d_ch action.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(tripsChangedReceiver, IntentFilter("in_not_trip_d_ch"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val historyBinding = binding
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        // The view model is looked up by the default key built from the class's qualified name, so
        // recreations of the view within the same store reuse one instance.
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass = DateLabelViewModel::class
        val className = modelClass.qualifiedName
        if (className == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        val createdViewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
            modelClass.java
        )
        (historyBinding as ListPanelBinding).viewModel = createdViewModel
        // The dialog helper is built before the observers below that use it.
        progressDialogMangingHelper = Dispatcher(requireActivity())
        val viewModel = binding.viewModel
        if (viewModel != null) {
            EventDispatcher.getDefault().post(ScreenEvent(2))
            // Every observer is bound to viewLifecycleOwner, so LiveData drops it when the view is
            // destroyed, and a recreated view adds fresh ones.
            val owner = viewLifecycleOwner
            val traceModeHandler = HistoryFragmentHandler(this, 0)
            val traceModeObserver = ObserverAdapter(9, traceModeHandler)
            viewModel.isTraceMode.observe(owner, traceModeObserver)
            val owner1 = viewLifecycleOwner
            val driveDetailsReadyHandler = HistoryFragmentHandler(this, 1)
            val driveDetailsReadyObserver = ObserverAdapter(9, driveDetailsReadyHandler)
            viewModel.isDriveDetailsReady.observe(owner1, driveDetailsReadyObserver)
            val driveDetails: EventLiveData = viewModel.driveDetails.value
            val owner2 = viewLifecycleOwner
            val driveDetailsHandler = HistoryFragmentHandler(this, 2)
            driveDetails.observe(owner2, ObserverAdapter(9, driveDetailsHandler))
            val owner3 = viewLifecycleOwner
            val settingsHandler = HistoryFragmentHandler(this, 3)
            val settingsObserver = ObserverAdapter(9, settingsHandler)
            viewModel.isSettingsEnabled.observe(owner3, settingsObserver)
            // The progress and dialog observers all share the one Dispatcher, and the dialog
            // handlers also get the root view.
            val helper = progressDialogMangingHelper
            val owner4 = viewLifecycleOwner
            val root = binding.root
            val progressHandler = ProgressHandler(helper, 0)
            val progressObserver = ObserverAdapter(2, progressHandler)
            viewModel.progressBarLiveData.observe(owner4, progressObserver)
            val dialogHandler = DialogHandler(helper, root, 0)
            val dialogObserver = ObserverAdapter(2, dialogHandler)
            viewModel.dialogLiveData.observe(owner4, dialogObserver)
            val dialog2Handler = DialogHandler(helper, root, 1)
            val dialog2Observer = ObserverAdapter(2, dialog2Handler)
            viewModel.dialog2LiveData.observe(owner4, dialog2Observer)
            val editTripProgressHandler = ProgressHandler(helper, 1)
            val editTripProgressObserver = ObserverAdapter(2, editTripProgressHandler)
            viewModel.editTripProgressLiveData.observe(owner4, editTripProgressObserver)
            val bulkEditProgressHandler = ProgressHandler(helper, 2)
            val bulkEditProgressObserver = ObserverAdapter(2, bulkEditProgressHandler)
            viewModel.progressBarBulkEditLiveData.observe(owner4, bulkEditProgressObserver)
        }
    }

    /**
     * A first press hides a visible sheet and returns false; once the sheet is hidden, the press
     * returns true.
     */
    override fun onBackPressed(): Boolean {
        if (bottomSheetBehavior.state != 5) {
            bottomSheetBehavior.state = 5
            return false
        }
        return true
    }

    override fun initToolbar() {}

    /**
     * Becoming hidden only records the flag; becoming visible also verifies the pending callback
     * if one is set.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        isVisibleToUser = isVisible
        if (isVisible) {
            val callback = pendingCallback
            if (callback != null) {
                RuntimeChecks.verify(callback)
            }
        }
    }
}
