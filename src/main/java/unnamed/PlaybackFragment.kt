/*
 * Plays a recorded trip back on a Google map. onCreateView inflates the layout and requests the
 * map asynchronously. onMapReady then builds an AppCoordinator holding the map, its view and the
 * overlay lists, and either draws an in-memory trip at once or starts TripDataLoader behind a
 * progress dialog. drawTrip clears the overlays and redraws the route, the start and end markers,
 * the event markers and the highlighted segments, then moves the camera. onResume and onPause
 * register and unregister the TripTracker's local broadcast receiver and trip state listener as a
 * pair.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.maps.CameraUpdateFactory

import android.app.ProgressDialog
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.targatelematics.targadrive.R
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import unnamed.ObservableBase.registerTripStateListener
import unnamed.ObservableBase.unregisterTripStateListener

/**
 * Plays back one trip on a map. The trip comes from BitFlags.simulatedData when that is set;
 * otherwise it is loaded from args, and with neither nothing is drawn.
 */
class PlaybackFragment(private val args: SimulationFileSet?) : Fragment(), OnMapReadyCallback {
    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException,
     * and onMapReady and onViewCreated rely on it already being set.
     */
    lateinit var binding: PlaybackFragmentBinding
    /**
     * Stays null until onMapReady runs, so drawTrip skips all map work if it is called before the
     * map is ready.
     */
    private var mapOverlays: AppCoordinator? = null
    /**
     * Created in onViewCreated; onResume and onPause skip their work while it is null.
     */
    private var tripUpdateReceiver: TripTracker? = null
    /**
     * Both dialogs are built and configured in onViewCreated; only finalizingDialog is made
     * non-cancelable.
     */
    var loadingDialog: ProgressDialog? = null
    var finalizingDialog: ProgressDialog? = null
    /** The running ticker and where playback stands; ResetButtonsCoroutine cancels and rewinds them. */
    @JvmField var tickerHolder: TickerHolder? = null
    @JvmField var playbackProgress: PlaybackProgress? = null
    /**
     * Set from BitFlags.simulatedData in onMapReady; drawTrip dereferences it with !!, so it must
     * be non-null before drawTrip is called.
     */
    private var trip: TripData? = null
    /**
     * Assigned in onCreateView, which runs before onStart uses it.
     */
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Total span in milliseconds, taken from the sample timestamps or from args.durationMillis,
     * and shown as the "total" part of the duration label; it stays 0 when neither source is
     * present.
     */
    private var duration: Long = 0
    /** The map overlays and the trip's duration under DeviceStore's names (SimulationFragment). */
    val markerHolder: SimulationMarkerHolder? get() = mapOverlays?.let { SimulationMarkerHolder(it) }
    val durationMs: Long get() = duration
    private val simulator = PlayCoreAdapter().apply {
        target = GeoTripManager(23)
    }

    /** What the system makes the screen anew with (a rotation, a restore): it draws the trip already loaded, if any. */
    constructor() : this(null)

    /**
     * Binds the layout, finds the child SupportMapFragment and asks it for the map, so onMapReady
     * arrives later, possibly after onViewCreated. The cast throws if the layout has no fragment
     * with that id.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutInflater =
            inflater
        val view = layoutInflater.inflate(R.layout.playback_fragment_layout, container, false)
        binding = PlaybackFragmentBinding.bind(view)
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        this.mapFragment = mapFragment
        mapFragment.getMapAsync(this)
        // Tying the back callback to viewLifecycleOwner removes it when the view is destroyed, so
        // a recreated view does not stack duplicate callbacks.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, PlaybackObserver(this))
        return binding.root
    }

    /**
     * Shows the map child fragment again each time the fragment starts, through a transaction on
     * childFragmentManager.
     */
    override fun onStart() {
        super.onStart()
        val transaction = TransactionRecord(childFragmentManager)
        transaction.show(mapFragment)
        transaction.commitInternal(true)
    }

    /**
     * Undoes onResume: the receiver is unregistered before the listener reference is cleared. The
     * null check keeps a pause without a matching registration from unregistering twice.
     */
    override fun onPause() {
        super.onPause()
        val tripTracker = tripUpdateReceiver
        if (tripTracker != null) {
            if (tripTracker.listener != null) {
                val stateHolder = LocalBroadcastManager.getInstance(tripTracker.context)
                stateHolder.unregisterReceiver(tripTracker.listener)
                tripTracker.listener = null
            }
            unregisterTripStateListener(tripTracker)
        }
    }

    /**
     * A fresh DispatchingReceiver is made on every resume and filtered to the single
     * "update_trip_data" action. Because it goes through LocalBroadcastManager, it only sees
     * broadcasts sent within this app's process.
     */
    override fun onResume() {
        super.onResume()
        val tripTracker = tripUpdateReceiver
        if (tripTracker != null) {
            registerTripStateListener(tripTracker)
            tripTracker.listener = DispatchingReceiver(22, tripTracker)
            val intentFilter = IntentFilter()
            intentFilter.addAction("update_trip_data")
            val stateHolder = LocalBroadcastManager.getInstance(tripTracker.context)
            stateHolder.registerReceiver(tripTracker.listener, intentFilter)
        }
    }

    /**
     * Builds the overlay holder. The repository list receives the route polyline, handler receives
     * type-5 event segments, discountText receives type-2 event segments, and countryIso is
     * cleared with the overlays. Only then does it pick a trip source.
     */
    override fun onMapReady(map: GoogleMap) {
        val context = this.requireContext()
        // May be null when the child fragment has no view; drawTrip then sizes the camera from the
        // display instead.
        val view =
            childFragmentManager.findFragmentById(R.id.map_fragment)?.view
        val mapData = AppCoordinator()
        mapData.enabledFlag = map
        mapData.vehicleRepo = view
        mapData.repository = ArrayList<Any?>()
        mapData.countryIso = ArrayList<Any?>()
        mapData.handler = ArrayList<Any?>()
        mapData.discountText = ArrayList<Any?>()
        map.setIndoorEnabled(false)
        map.setOnMapLoaded(ActionDispatcher(6, mapData))
        val drawable: Drawable? = DrawableResolver.getDrawable(context, R.drawable.car_icon)
        // Throws if the car icon resource resolves to null; the resulting bitmap descriptor is
        // kept in closeButton.
        mapData.closeButton = BitmapDescriptors.toBitmapDescriptor(ResultUtils.drawableToBitmap(drawable!!))
        mapOverlays = mapData
        // An in-memory trip takes priority over args, and args is ignored whenever simulatedData
        // is set.
        val currentTrip = BitFlags.simulatedData
        if (currentTrip != null) {
            this.trip = currentTrip
            val samples = currentTrip.samples
            // Span from the first to the last sample, e.g. timestamps 1,000 and 61,000 give 60,000
            // ms. An empty sample list throws NoSuchElementException here.
            this.duration = (samples.last() as SimulationSample).timestamp - (samples.first() as SimulationSample).timestamp
            drawTrip()
        } else {
            val argsFor2 = args
            if (argsFor2 != null) {
                this.duration = argsFor2.durationMillis
                val show =
                    ProgressDialog.show(requireActivity(), "Loading trip..", "Please wait...", true)
                val tripName: String = argsFor2.tripName
                binding.tripName.text = tripName
                binding.rangeSeekbar.setValues(1.0f, 100.0f)
                val tripFile = argsFor2.fileName!!
                // The region is sent to the loader only while hfSwitch is checked; otherwise the
                // loader gets null.
                val region = if (binding.hfSwitch.isChecked) argsFor2.region else null
                val store = FactoryRegistry(16, show, this, false)
                // Loading runs in a coroutine from a scope built from default settings, not inside
                // onMapReady; the loaded data reaches the fragment through the FactoryRegistry
                // store.
                ScopeFactory.forSettings(AppConstants.defaultSettings).launch { TripDataLoader(tripFile, region, store).load() }
            }
        }
    }

    /**
     * Runs after onCreateView, so binding is set. It wires the start button and the ff switch,
     * prepares both dialogs, resets the time labels and creates the trip tracker that onResume
     * will register.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dispatchTimer = ClickHandler4(23, this)
        binding.startButton.setOnClickListener(dispatchTimer)
        loadingDialog = ProgressDialog(requireActivity())
        val progressDialog = loadingDialog
        progressDialog!!.setTitle("Please wait..")
        val progressDialog2 = loadingDialog
        progressDialog2!!.setMessage("Executing fast forward simulation...")
        finalizingDialog = ProgressDialog(requireActivity())
        val progressDialog3 = finalizingDialog
        progressDialog3!!.setMessage("Please wait.. finalizing trip...")
        val progressDialog4 = finalizingDialog
        // A non-cancelable dialog cannot be dismissed with back or an outside touch while the trip
        // is being finalized.
        progressDialog4!!.setCancelable(false)
        resetTimeDisplays()
        val requireActivity = requireActivity()
        val trackerCallback =
            TripTrackerCallback(27, this)
        tripUpdateReceiver = TripTracker(requireActivity, trackerCallback)
        // The tracker is started only behind this flag, but onResume registers its receiver
        // whenever the tracker exists.
        if (FeatureFlags3.isEnabled()) {
            tripUpdateReceiver!!.start()
        }
        val listener = CheckedChangeListener(1, this)
        binding.ffSwitch.setOnCheckedChangeListener(listener)
    }

    /**
     * Placeholder text shown before any playback time or speed is known.
     */
    fun resetTimeDisplays() {
        binding.playbackTime.text = "--/--"
        binding.playbackSpeed.text = "--"
    }

    /**
     * Redraws everything from trip, which must be non-null. Durations are formatted with
     * durationFormat under one hour and clockFormat from one hour up: 3,599,999 ms gives toHours
     * 0, while 3,600,000 ms gives 1 and switches format. The label reads "<trip duration>
     * (total:<duration field>)".
     */
    fun drawTrip() {
        val durationMillis = trip!!.durationMillis()
        var totalDuration =
            TripsAdapter.durationFormat.format(Date(durationMillis))
        if (TimeUnit.MILLISECONDS.toHours(durationMillis) >= 1) {
            totalDuration = TripsAdapter.clockFormat.format(Date(durationMillis))
        }
        var fd = TripsAdapter.durationFormat.format(Date(duration))
        if (TimeUnit.MILLISECONDS.toHours(duration) >= 1) fd =
            TripsAdapter.clockFormat.format(Date(duration))
        val d = "$totalDuration (total:$fd)"
        binding.durationValue.text = d
        // Clear the map overlays
        val mapData = mapOverlays
        if (mapData != null) {
            // The vehicle marker is removed and its reference dropped before the map is cleared,
            // so no stale marker reference survives the redraw.
            val marker = mapData.vehicleMarker as MapMarker?
            if (marker != null) {
                marker.remove()
            }
            mapData.vehicleMarker = null
            (mapData.enabledFlag as GoogleMap).clear()
            (mapData.repository as ArrayList<*>).clear()
            (mapData.countryIso as ArrayList<*>).clear()
        }
        val samples = trip!!.samples
        val locations = ArrayList<Location>()
        val size = samples.size
        // Converts each sample to a Location, with coordinates[0] as latitude and coordinates[1]
        // as longitude, keeping the sample timestamp.
        for (i in 0 until size) {
            val element = Location("gps")
            element.latitude = (samples[i] as ViewAttributes).coordinates[0]
            element.longitude = (samples[i] as ViewAttributes).coordinates[1]
            element.time = (samples[i] as ViewAttributes).timestamp
            locations.add(element)
        }
        // With no samples nothing further is drawn, and the hfSwitch reset at the end is skipped
        // as well.
        if (!locations.isEmpty()) {
            val durationMillis2 = trip!!.durationMillis()
            val mapData2 = mapOverlays
            if (mapData2 != null) {
                val marker = mapData2.vehicleMarker as MapMarker?
                if (marker != null) {
                    marker.remove()
                }
                mapData2.vehicleMarker = null
                (mapData2.enabledFlag as GoogleMap).clear()
                (mapData2.repository as ArrayList<*>).clear()
                (mapData2.countryIso as ArrayList<*>).clear()
            }
            val mapData3 = mapOverlays
            if (mapData3 != null) {
                val context = this.requireContext()
                val polylineOptions = PolylineSpec()
                // Drawn at z-index 1, so the event segments at z-index 2 render over the route.
                polylineOptions.zIndex = 1.0f
                polylineOptions.color = Color.parseColor("#2f91ed")
                polylineOptions.width = 13.0f
                polylineOptions.geodesic = true
                for (i in 0 until locations.size) {
                    val location = locations[i]
                    polylineOptions.add(LatLng(location.latitude, location.longitude))
                }
                val list6 = mapData3.repository as ArrayList<Any?>
                val map3 = mapData3.enabledFlag as GoogleMap
                list6.add(map3.addPolyline(polylineOptions))
                val start = locations[0]
                mapData3.addMarker(context, LatLng(start.latitude, start.longitude), 100, context.getString(R.string.map_legend_overlay_trip_start_label))
                val end = locations[locations.size - 1]
                mapData3.addMarker(context, LatLng(end.latitude, end.longitude), 300, context.getString(R.string.map_legend_overlay_trip_end_label))
                // newLatLngBounds needs a pixel size: the map view's size is used when it is
                // known, otherwise the full display size from WindowManager.
                val view = mapData3.vehicleRepo as View?
                val point: Point
                if (view == null) {
                    val systemService = context.getSystemService("window") as WindowManager
                    val display = systemService.defaultDisplay
                    val point2 = Point()
                    display.getSize(point2)
                    point = point2
                } else {
                    val y = view.height
                    val x = view.width
                    point = Point(x, y)
                }
                // Only the first and last points go into the bounds, so the camera fits the start
                // and end of the route.
                val boundsBuilder = BoundsBuilder()
                val first = locations[0]
                boundsBuilder.include(LatLng(first.latitude, first.longitude))
                val last = locations[locations.size - 1]
                boundsBuilder.include(LatLng(last.latitude, last.longitude))
                // Applies 200 px padding inside the chosen size and animates the move over 600 ms.
                map3.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), point.x, point.y, 200), 600)
            }
            // Both ends are formatted in UTC, so 0 and the trip length read as elapsed time rather
            // than shifted clock times.
            binding.minValView.text = TimeFormats2.formatDate(0L, TimeFormats2.UTC)
            binding.maxValView.text = TimeFormats2.formatDate(durationMillis2, TimeFormats2.UTC)
            // Throws if the trip has no networkManager. The driving events are copied into a new
            // list before they are iterated.
            val trackingMode = trip!!.networkManager!!
            val events = ArrayList<Any?>(trackingMode.drivingEvents as ArrayList<*>)
            val mapData5 = mapOverlays
            if (mapData5 != null) {
                val context = this.requireContext()
                if (!events.isEmpty()) {
                    for (next in events) {
                        val event = next as DrvEventSample
                        // Dispatches on the enum ordinal, so reordering that enum changes the
                        // mapping. Ordinals 6, 3 and 7 add Accelerate, Brake and Corner markers; 5
                        // and 2 add highlighted segments; all other ordinals are ignored.
                        val ordinal = event.type.ordinal
                        when (ordinal) {
                            6 -> {
                                val loc = event.location
                                mapData5.addMarker(context, LatLng(loc[0], loc[1]), 1, "Accelerate")
                            }
                            3 -> {
                                val loc = event.location
                                mapData5.addMarker(context, LatLng(loc[0], loc[1]), 2, "Brake")
                            }
                            7 -> {
                                val loc = event.location
                                mapData5.addMarker(context, LatLng(loc[0], loc[1]), 3, "Corner")
                            }
                            else -> {
                                val map5 = mapData5.enabledFlag as GoogleMap
                                when (ordinal) {
                                    5 -> {
                                        // Picks the route points between the event's start and end
                                        // locations; an empty result draws nothing.
                                        val latLngs = AppCoordinator.getLatLngsBetween(locations, event.location,
                                            event.endLocation
                                        )
                                        if (!latLngs.isEmpty()) {
                                            val polylineOptions2 = PolylineSpec()
                                            polylineOptions2.zIndex = 2.0f
                                            // The leading byte of the colour is alpha, so this
                                            // segment is translucent over the blue route.
                                            polylineOptions2.color = Color.parseColor("#BBFF0048")
                                            polylineOptions2.width = 21.0f
                                            polylineOptions2.geodesic = true
                                            for (i in 0 until latLngs.size) {
                                                polylineOptions2.add(latLngs[i] as LatLng)
                                            }
                                            (mapData5.handler as ArrayList<Any?>).add(map5.addPolyline(polylineOptions2))
                                        }
                                    }
                                    2 -> {
                                        val latLngs = AppCoordinator.getLatLngsBetween(locations, event.location,
                                            event.endLocation
                                        )
                                        if (!latLngs.isEmpty()) {
                                            val polylineOptions3 = PolylineSpec()
                                            polylineOptions3.zIndex = 2.0f
                                            polylineOptions3.color = Color.BLACK
                                            // At 55 px this band is far wider than the 13 px route
                                            // and the 21 px type-5 segments.
                                            polylineOptions3.width = 55.0f
                                            polylineOptions3.geodesic = true
                                            for (i in 0 until latLngs.size) {
                                                polylineOptions3.add(latLngs[i] as LatLng)
                                            }
                                            (mapData5.discountText as ArrayList<Any?>).add(map5.addPolyline(polylineOptions3))
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                }
            }
            binding.rangeSeekbar.setValues(1.0f, 100.0f)
            // hfSwitch is turned off unless the trip carries a non-empty eventIndex, in which case
            // the method returns early and leaves the switch as it is.
            val trackingMode2 = trip!!.networkManager
            if (trackingMode2 != null) {
                val eventIndex = trackingMode2.eventIndex as HashMap<*, *>?
                if (eventIndex != null && !eventIndex.isEmpty()) {
                    return
                }
            }
            binding.hfSwitch.isChecked = false
        }
    }
}
