/*
 * Shows one trip's route on a Google map with a collapsible legend. onCreateView builds a
 * speed-colour Theme from configuration and shrinks zoom and offsets on low-density screens. It
 * also creates the view model from the trip timestamp argument, fills the legend and then requests
 * the map. onMapReady pads and centres the map and subscribes to the view model's LiveData,
 * passing route data to TripMapHandler and placing start and end markers. While resumed, the
 * fragment is MainActivity's back handler, and back first collapses an expanded legend.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.privilia.intsdk.model.data.DrvLocation
import com.privilia.main_activity.MainActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.targatelematics.targadrive.R
import java.util.Collections
import kotlin.math.roundToInt
import unnamed.TripTypePickListener as ClickListener2

class TripDetailMapFragment : BaseBindingFragment<MapOverlayBinding>(), MapReadyListener, BackHandler {

    /**
     * Built in onCreateView, and both the view model factory and the legend line colours read it,
     * so it must exist before either runs.
     */
    private lateinit var theme: Theme
    /**
     * collapseOverlay animates this layout's height to 0, so it must be initialised before
     * wrapperVisible becomes true.
     */
    lateinit var wrapperLayout: LinearLayout
    @JvmField var mapFragment: SupportMapFragment? = null
    /**
     * Assigned only in onMapReady. moveCameraTo checks this first, but addMarker does not, so
     * markers can only be added after the map is ready.
     */
    lateinit var map: GoogleMap
    @JvmField var wrapperVisible = false
    private var legendExpanded = false
    /**
     * Each marker addMarker places is kept here, in a synchronized wrapper.
     */
    @JvmField val markers: MutableCollection<Any> = Collections.synchronizedCollection(ArrayList())
    /**
     * Starts at 14 and drops to 8 on low-density screens, because 14 × 0.6 = 8.4 rounds to 8.
     */
    @JvmField var zoomLevel: Int = 14
    private var drivingModeAdapter: DrivingModeAdapter? = null
    private lateinit var progressDialogMangingHelper: Dispatcher
    @JvmField val pendingMarkers = ArrayList<Any>()
    @JvmField var defaultZoomLevel = 14
    /**
     * These become 25 and 33 on low-density screens, from 41 × 0.6 = 24.6 and 55 × 0.6 = 33.
     */
    @JvmField var overlayOffsetX = 41f
    @JvmField var overlayOffsetY = 55f
    /**
     * Filled in init with one drawable for each of the eleven VehicleType entries listed there.
     */
    @JvmField val markerIconsByType: LockedMap<VehicleType, Int>
    /** Switched off by the back button (DialogClickListener3 kind 2) before the screen goes. */
    @JvmField var trackingEnabled = true
    /** The driving-mode list's selection (its adapter's SessionController), which the trip's type updates. */
    @JvmField var tripTypeSelectionHelper: SessionController? = null

    companion object {
        const val KEY_DICTIONARY_SLEEP_MODE = 0

        // 1..3 are acceleration, braking and cornering markers, 7 is phone use
        @JvmStatic
        fun isMarkerTypeEnabled(type: Int): Boolean {
            // Reads the configuration on every call, so the answer follows whatever configuration
            // the app component holds at that moment.
            val events = (AppContainer.getInstance().appComponent as AppComponent).configuration().events
            // 5 is speeding, 6 and 7 share the phone-use switch, and any other type, such as 4 or
            // 0, counts as disabled.
            return when (type) {
                1 -> events.acceleration.enabled
                2 -> events.braking.enabled
                3 -> events.cornering.enabled
                5 -> events.speeding.enabled
                6, 7 -> events.phoneUse.enabled
                else -> false
            }
        }

        /** isMarkerTypeEnabled under the name the route drawing (TripMapHandler) asks it by. */
        @JvmStatic
        fun isOverlayEnabled(type: Int): Boolean = isMarkerTypeEnabled(type)
    }

    init {
        markerIconsByType = LockedMap(2)
        markerIconsByType[VehicleType.NONE] = R.drawable.ic_trip_captured_icon
        markerIconsByType[VehicleType.DRIVER] = R.drawable.ic_driver_icon
        markerIconsByType[VehicleType.PASSENGER] = R.drawable.ic_passenger_icon
        markerIconsByType[VehicleType.TAXI] = R.drawable.ic_taxi_icon
        markerIconsByType[VehicleType.BUS] = R.drawable.ic_bus_icon
        markerIconsByType[VehicleType.TRAIN] = R.drawable.ic_train_icon
        markerIconsByType[VehicleType.AIRPLANE] = R.drawable.ic_airplane_icon
        markerIconsByType[VehicleType.MOTOR_BIKE] = R.drawable.ic_motorbike
        markerIconsByType[VehicleType.BICYCLE] = R.drawable.ic_bicycle_icon
        markerIconsByType[VehicleType.KICK_SCOOTER] = R.drawable.ic_scooter_icon
        markerIconsByType[VehicleType.OTHER_VEHICLE] = R.drawable.ic_other_icon
    }

    override fun getLayoutId(): Int =
        R.layout.map_overlay

    /**
     * Does nothing before the map is ready. A null location centres on 0,0, and the zoom is always
     * 9 whatever zoomLevel holds.
     */
    fun moveCameraTo(location: DrvLocation?) {
        if (::map.isInitialized)
            map.moveCamera(CameraUpdates.newLatLngZoom(if (location != null) LatLng(location.lat, location.lon) else LatLng(
                0.0, 0.0), 9f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageId = "route_details"
        screenId = "trip_tracking"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val c = context
        val sc = (AppContainer.getInstance().appComponent as AppComponent).configuration().speedColors
        theme = Theme().also {
            it.excessiveSpeedColor = sc.get(SpeedLevel.EXCESSIVE_SPEED).color()
            it.reasonableSpeedColor = sc.get(SpeedLevel.REASONABLE_SPEED).color()
            it.warningSpeedColor = sc.get(SpeedLevel.WARNING_SPEED).color()
            it.noDataSpeedColor = ColorResolver.getColor(c, R.color.map_no_data_speed)
            it.routeColor = sc.get(SpeedLevel.REASONABLE_SPEED).color()
            ColorResolver.getColor(c, R.color.map_use_phone)
            it.warningSpeedValue = sc.get(SpeedLevel.WARNING_SPEED).value
            it.excessiveSpeedValue = sc.get(SpeedLevel.EXCESSIVE_SPEED).value
        }
        // scale zoom levels and overlay offsets down on screens of at most 320 dpi
        val metrics = AppContext.get().resources.displayMetrics
        // Both zoom levels and both offsets are scaled by the same 0.6 factor.
        if (metrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            val zoomLevelFactor = .6f
            val overlayOffsetFactorX = .6f
            zoomLevel = (14 * zoomLevelFactor).roundToInt()
            defaultZoomLevel = (14 * zoomLevelFactor).roundToInt()
            overlayOffsetX = (41 * overlayOffsetFactorX).roundToInt().toFloat()
            overlayOffsetY = (overlayOffsetFactorX * 55).roundToInt().toFloat()
        }

        // Without arguments no view model is set, so onMapReady subscribes to nothing. A missing
        // timestamp falls back to 0.
        arguments?.let { bundle ->
            val tripTimestamp = bundle.getLong("extra_trip_ts", 0)
            // ViewModelProvider returns the instance already stored for this fragment if one
            // exists, so the factory, with its theme and zoom values, only takes effect on first
            // creation.
            val vm = androidx.lifecycle.ViewModelProvider(viewModelStore, RoutePolyline.Factory(
                tripTimestamp,
                theme,
                zoomLevel,
                defaultZoomLevel), defaultViewModelCreationExtras).get(TripDetailViewModel::class.java)
            binding.viewModel = vm
        }

        drivingModeAdapter = DrivingModeAdapter(binding.legend.drivingMode.drivingModeListview,
            context,
            ClickListener2(
                25
            ) { })
        // Exposes the driving-mode list's selection controller so the trip's type can update it
        // later.
        tripTypeSelectionHelper = drivingModeAdapter!!.controller
        // The cornering line uses routeColor, which equals the reasonable-speed colour, so it
        // matches the acceleration line.
        binding.legend.overlayLine.setLineColor(theme.noDataSpeedColor)
        binding.legend.accelerationLine.setLineColor(theme.reasonableSpeedColor)
        binding.legend.brakingLine.setLineColor(theme.excessiveSpeedColor)
        binding.legend.corneringLine.setLineColor(theme.routeColor)
        // The driving-mode section is shown only when that feature is enabled in configuration.
        binding.drivingModeContainer.visibility =
            if ((AppContainer.getInstance().appComponent as AppComponent).configuration().features.drivingMode.enabled) View.VISIBLE else View.GONE
        binding.legend.startItem.label.text = context?.resources?.getText(R.string.map_legend_overlay_trip_start_label).toString()
        binding.legend.startItem.icon.setImageResource(R.drawable.marker_a)
        binding.legend.endItem.label.text = context?.resources?.getText(R.string.map_legend_overlay_trip_end_label).toString()
        binding.legend.endItem.icon.setImageResource(R.drawable.marker_b)
        binding.legend.accelerationItem.label.text = context?.resources?.getText(R.string.map_legend_overlay_acceleration_label).toString()
        binding.legend.accelerationItem.icon.setImageResource(R.drawable.marker_speeding_red)
        binding.legend.brakingItem.label.text = context?.resources?.getText(R.string.map_legend_overlay_breaking_label).toString()
        binding.legend.brakingItem.icon.setImageResource(R.drawable.marker_breaking_red)
        binding.legend.corneringItem.label.text = context?.resources?.getText(R.string.map_legend_overlay_cornering_label).toString()
        binding.legend.corneringItem.icon.setImageResource(R.drawable.marker_cornering_red)
        binding.legend.phoneUseItem.label.text = context?.resources?.getText(R.string.map_legend_overlay_use_phone_label).toString()
        binding.legend.phoneUseItem.icon.setImageResource(R.drawable.marker_red_phoneuse)
        val glWrapper = binding.legend.glWrapper

        // show/hide extra overlay info (acceleration, braking, cornering and phone use)
        if (!isMarkerTypeEnabled(1)) {
            glWrapper.removeView(binding.legend.accelerationItem.row)
        }
        if (!isMarkerTypeEnabled(2)) {
            glWrapper.removeView(binding.legend.brakingItem.row)
        }
        if (!isMarkerTypeEnabled(3)) {
            glWrapper.removeView(binding.legend.corneringItem.row)
        }
        if (!isMarkerTypeEnabled(7)) {
            glWrapper.removeView(binding.legend.phoneUseItem.row)
        }

        context?.let { ctx ->
            binding.toggleIcon.setColorFilter(ColorResolver.getColor(ctx, R.color.secondaryColor), PorterDuff.Mode.SRC_ATOP)
            binding.toggleButton.setColorFilter(ColorResolver.getColor(ctx, R.color.secondaryColor), PorterDuff.Mode.SRC_ATOP)
        }

        // The layout must hold a SupportMapFragment under this id, or the cast fails. getMapAsync
        // calls onMapReady later with the map.
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        mapFragment!!.getMapAsync(this)
        return view
    }

    /**
     * Reports the home item as handled without doing anything else, and every other item as not
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return item.itemId == android.R.id.home
    }

    /**
     * The fragment is the back handler only between resume and pause, and onStop clears it again.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainActivity).backHandler = null
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).backHandler = this
    }

    override fun onStart() {
        super.onStart()
        setHasOptionsMenu(true)

        val activity = activity

        val availability = PlayServicesAvailability.instance
        val status = availability.availabilityStatus(AppContext.get(), PlayServicesVersion.MIN_VERSION_CODE)
        // A status of 0 means Play services is usable. Otherwise the error dialog is shown only
        // when the user can resolve the error and an activity is attached.
        if (status != 0) {
            if (activity != null && availability.isUserResolvableError(status)) {
                val dialog =
                    availability.getErrorDialog(activity, status, 2404, null)
                dialog?.show()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (activity as MainActivity? != null) {
            (activity as MainActivity).backHandler = null
        }
    }

    override fun onMapReady(readyMap: GoogleMap) {
        map = readyMap
        val screenHeight = ScreenUtils.getScreenSize(AppContext.get()).y
        // The bottom padding is a tenth of the screen height, e.g. 2000 px gives 200 px, keeping
        // map controls and centring above the bottom area.
        val bottomPadding = (screenHeight * .10f).toInt()
        readyMap.setPadding(0, 0, 0, bottomPadding)
        // The map starts at 0,0 with zoom 9 until route data moves it.
        moveCameraTo(null)
        map.setOnCameraIdleListener { }
        progressDialogMangingHelper = Dispatcher(activity)
        // All observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed. They are registered only once the map exists, because the handlers draw on
        // it.
        binding.viewModel?.let { vm ->
            vm.routeData.observe(viewLifecycleOwner, LiveDataObserverWrapper(22, TripMapHandler(this, 0)))
            // The trip's type and business flag, as the route loading reads them, head the map (TripMapHandler 1 and 2).
            vm.eventBufferB.observe(viewLifecycleOwner, LiveDataObserverWrapper<Any?>(22, TripMapHandler(this, 1)))
            vm.eventBufferA.observe(viewLifecycleOwner, LiveDataObserverWrapper<Any?>(22, TripMapHandler(this, 2)))
            // Start and end positions get the A and B marker icons, titled with the same labels as
            // the legend.
            vm.tripStart.observe(viewLifecycleOwner, LiveDataObserverWrapper(22) { it: DrvLocation? ->
                addMarker(it, R.drawable.marker_a, getString(R.string.map_legend_overlay_trip_start_label))
            })
            vm.tripEnd.observe(viewLifecycleOwner, LiveDataObserverWrapper(22) { it: DrvLocation? ->
                addMarker(it, R.drawable.marker_b, getString(R.string.map_legend_overlay_trip_end_label))
            })
            vm.accelerationEvents.observe(viewLifecycleOwner, LiveDataObserverWrapper(22) {  })
            vm.speedSegments.observe(viewLifecycleOwner, LiveDataObserverWrapper(22) {  })
            vm.brakingEvents.observe(viewLifecycleOwner, LiveDataObserverWrapper(22) {  })
            vm.corneringEvents.observe(viewLifecycleOwner, LiveDataObserverWrapper(22) {  })
            progressDialogMangingHelper.observeViewModel(vm, viewLifecycleOwner, binding.root)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(R.string.trips_detail_screen_title)
        // The toolbar back button runs the same collapse step as system back, and its returned
        // flag is not used here.
        binding.toolbar.setBackBtnClickListener { onBackPressed() }
    }

    /**
     * Returns false when an expanded legend was collapsed and true when there was nothing to
     * collapse.
     */
    override fun onBackPressed(): Boolean {
        return !collapseOverlay()
    }

    /**
     * Flips the arrow and animates the wrapper from its measured height to 0. The duration in ms
     * equals that height in dp, so 300 px at density 2 takes 150 ms. Returns true only when it
     * collapsed something.
     */
    fun collapseOverlay(): Boolean {
        if (wrapperVisible) {
            binding.legend.arrowIcon.setImageResource(R.drawable.ic_arrow_down)
            val currentHeight = wrapperLayout.measuredHeight
            val animation = CollapseAnimation(wrapperLayout, currentHeight, 0)
            animation.duration = (currentHeight / AppContext.get().resources.displayMetrics.density).toInt().toLong()
            wrapperLayout.startAnimation(animation)
            wrapperVisible = false
            return true
        }
        return false
    }


    /**
     * A null location adds nothing. The icon argument picks the bitmap: marker_a, marker_b, or the
     * numbers 1, 2 and 3 for the red acceleration, braking and cornering icons. Any other value
     * adds no marker.
     */
    fun addMarker(location: DrvLocation?, icon: Int, description: String) {
        if (location != null) {
            val position = LatLng(location.lat, location.lon)
            val markerOptions = MapMarkerOptions().apply { this.position = position }
            val bitmap: Bitmap?
            when (icon) {
                // requireContext throws if the fragment is no longer attached.
                R.drawable.marker_a -> bitmap = BitmapUtils.toBitmap(
                    DrawableResolver.getDrawable(requireContext(), R.drawable.marker_a)!!
                )
                R.drawable.marker_b -> bitmap = BitmapUtils.toBitmap(
                    DrawableResolver.getDrawable(requireContext(), R.drawable.marker_b)!!
                )
                1 -> bitmap = BitmapUtils.toBitmap(
                    DrawableResolver.getDrawable(requireContext(), R.drawable.marker_speeding_red)!!
                )
                2 -> bitmap = BitmapUtils.toBitmap(
                    DrawableResolver.getDrawable(requireContext(), R.drawable.marker_breaking_red)!!
                )
                3 -> bitmap = BitmapUtils.toBitmap(
                    DrawableResolver.getDrawable(requireContext(), R.drawable.marker_cornering_red)!!
                )
                else -> bitmap = null
            }
            if (bitmap != null) {
                markerOptions.icon(MarkerIcons.fromBitmap(bitmap))
                // An empty description leaves the marker without a title.
                if (description.isNotEmpty()) {
                    markerOptions.title(description)
                }
                markers.add(map.addMarker(markerOptions))
            }
        }
    }
}
