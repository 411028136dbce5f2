/*
 * Plays a recorded trip back as if it were live. handleEvent turns each sample's offsets into
 * absolute times using the trip's start time, then routes the sample by type: to location
 * subscribers, to the four sensor samplers, to the event sink, or to BLE tag managers keyed by MAC
 * address. Flags on config.persistedState gate each route. isVisible gates sensor samples and also
 * selects simulated sampler mode, hasAlerts gates drive events, isLocked gates tag events, and
 * isHidden suppresses distance broadcasts. Most lifecycle and device methods here do nothing or
 * return fixed values. The playback's state is exposed through accessor properties so an outside
 * recorder can set it up and tear it down.
 */
package unnamed

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.privilia.intsdk.model.data.DrvLocation
import org.json.JSONObject
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ExternalDrivingEventCrash as CrashEvent
import unnamed.ClockSyncMessage as TimeEvent
import unnamed.TagDisconnectEvent as DisconnectEvent

/**
 * Routes recorded trip samples to location subscribers, sensor samplers and BLE tag connections.
 */
class SensorLocationSource(
    private val config: TripStartState,
    private val dataSource: TripData,
    private val callback: Dispatcher,
) : ClientCallback, LocationProvider2, SheetCallbacks2, DeviceController, PlaybackSource {

    /**
     * Held only here; code outside this class sets and reads it through playbackThread.
     */
    private var handlerThread: HandlerThread? = null
    private var session: SensorSession? = null

    /**
     * While this is null, drive events in handleEvent are dropped without error.
     */
    private var eventSink: TypedHolder? = null

    // Distance tracking
    private var tripDistance = 0f
    /**
     * The previous fix, used as the starting point for the next distance step. It is null before
     * the first fix and after resetPlayback.
     */
    private var lastLocation: DrvLocation? = null
    /**
     * The list is synchronized, but iterating over it still needs its own lock. That is why every
     * access here takes an explicit synchronized block on the list.
     */
    private val locationSubscribers =
        Collections.synchronizedList(ArrayList<LocationListener3?>())

    /**
     * Nothing in this class reads this flag; it is reachable only through playbackRunning.
     */
    private val started = AtomicBoolean(false)
    private val tagConnections = HashMap<String, BleTagManager>()

    /**
     * Bound to the main looper; exposed and replaceable through playbackTimer.
     */
    private var mainHandler: Handler? = Handler(Looper.getMainLooper())

    private val gyroSensor: SensorSampler
    private val accelSensor: SensorSampler
    private val magnetSensor: SensorSampler
    private val baroSensor: SensorSampler

    init {
        val hook = SamplerHook(9)
        // The isVisible flag that chooses simulated mode is the same one that lets sensor samples
        // reach the samplers in handleEvent.
        val mode = if (config.persistedState.isVisible) DeviceMode.SIMULATED else DeviceMode.HARDWARE
        val options = SamplerOptions(1)
        val sensorManager =
            AppServices.appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Android sensor type ids: 4 gyroscope, 1 accelerometer, 2 magnetic field, 6 pressure
        gyroSensor = SensorSampler(4, mode, options, sensorManager, hook)
        // All four samplers share one hook and one options object.
        accelSensor = SensorSampler(1, mode, options, sensorManager, hook)
        magnetSensor = SensorSampler(2, mode, options, sensorManager, hook)
        baroSensor = SensorSampler(6, mode, options, sensorManager, hook)
    }

    /**
     * Returns an empty name, so deviceAddress also yields an empty string.
     */
    override fun getName(): String = ""

    override fun cancel() {
    }

    /**
     * Returns a new tracker on every call.
     */
    override fun createUsageTracker(): UsageTracker = UsageTracker(null)

    override fun setEnabled(enabled: Boolean) {
        // No-op
    }

    /**
     * Always false, and isPassive reports the same value.
     */
    override fun isActive(): Boolean = false

    override fun start() {}

    override fun stop() {}

    override fun onClose(collector: DataCollector) {}

    // The recorder roles' names for the controls above: isPassive answers as isActive does (the playback's fixes
    // are its own, not passive ones), the tag id and address are its id and name, and a disconnect releases it;
    // connecting needs nothing, as a recorded tag is always there. Clearing the listeners drops the location
    // subscribers, and a request's holder becomes the event sink; ready data is not used by the playback.
    override fun isPassive(): Boolean = isActive()

    override fun deviceId(): String = getId()

    override fun deviceAddress(): String = getName()

    override fun disconnect(force: Boolean) = release()

    override fun connect() {}

    override fun clearListeners() {
        // Clearing takes the list lock, so it cannot run while handleEvent is delivering a fix.
        synchronized(locationSubscribers) { locationSubscribers.clear() }
    }

    override fun onRequest(typedHolder: TypedHolder?) = setEventSink(typedHolder)

    override fun onDataReady(callback4: Callback4?) {}

    /**
     * Stamps [sample] with absolute times and routes it by its type.
     */
    @Synchronized
    fun handleEvent(sample: EventBase) {
        // The two clocks come from separate offsets. With startTime 1000000, relativeTime 5000 and
        // relativeTs 5200, time becomes 1005000 and systemTime becomes 1005200.
        val startTime = config.startTime
        sample.time = sample.relativeTime + startTime
        sample.systemTime = startTime + sample.relativeTs
        when (sample.type) {
            TripEventType.LOCATION_SAMPLE -> {
                val locationSample = sample as ViewAttributes
                val loc = DrvLocation(locationSample)
                // Subscribers are called while both this object's monitor and the list lock are
                // held. A listener being added or removed from another thread waits until delivery
                // ends.
                synchronized(locationSubscribers) {
                    for (subscriber in locationSubscribers) {
                        subscriber?.onLocationChanged(loc)
                    }
                }
                // On the first fix, prev is the fix itself. The first step adds zero distance, yet
                // a broadcast still goes out.
                if (lastLocation == null) {
                    lastLocation = loc
                }
                // When isHidden is set, neither distance nor broadcasts are produced, but
                // lastLocation still advances below.
                if (!config.persistedState.isHidden) {
                    // For example, a step that distanceBetween measures as 1000 adds about 0.621
                    // to tripDistance.
                    lastLocation?.let { prev ->
                        // metres to miles
                        tripDistance +=
                            (ClientUtils.distanceBetween(loc.lat, loc.lon, prev.lat, prev.lon) * 0.0006213712f).toFloat()
                        val context = AppServices.appContext
                        // A local, in-process broadcast that carries the running total together
                        // with the new fix's speed and coordinates.
                        val intent = Intent("update_trip_data").apply {
                            putExtra("b_k_distance", tripDistance)
                            putExtra("b_k_speed", loc.speed)
                            putExtra("b_k_loc_lat", loc.lat)
                            putExtra("b_k_loc_lon", loc.lon)
                        }
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    }
                }
                // Always advanced after the broadcast, so each step is measured from the fix just
                // before it.
                lastLocation = loc
            }
            TripEventType.EVENT_SAMPLE -> {
                // The inner event's time is overwritten with the outer sample's absolute time
                // before being submitted as a one-item list.
                if (config.persistedState.hasAlerts) {
                    val eventSample = sample as EventSample
                    val driveEvent = eventSample.event as EventBase
                    driveEvent.time = sample.time
                    eventSink?.submit(arrayListOf(driveEvent))
                }
            }
            TripEventType.ACCEL_SAMPLE -> {
                if (config.persistedState.isVisible) {
                    val sensorSample = sample as SensorSample
                    // The non-null assertion throws if a sensor sample carries no values.
                    accelSensor.pushSample(sample.time, sample.time, sample.systemTime, sensorSample.values!!)
                }
            }
            TripEventType.GYRO_SAMPLE -> {
                if (config.persistedState.isVisible) {
                    val sensorSample = sample as SensorSample
                    gyroSensor.pushSample(sample.time, sample.time, sample.systemTime, sensorSample.values!!)
                }
            }
            TripEventType.MAGNET_SAMPLE -> {
                if (config.persistedState.isVisible) {
                    val sensorSample = sample as SensorSample
                    magnetSensor.pushSample(sample.time, sample.time, sample.systemTime, sensorSample.values!!)
                }
            }
            TripEventType.BARO_SAMPLE -> {
                if (config.persistedState.isVisible) {
                    val sensorSample = sample as SensorSample
                    baroSensor.pushSample(sample.time, sample.time, sample.systemTime, sensorSample.values!!)
                }
            }
            TripEventType.EXTERNAL_EVENT -> {
                // Tag events of every kind require isLocked. Each kind returns as soon as it has
                // been handled, and only the last kind checked, TripStateEvent, falls through to
                // the end instead.
                if (config.persistedState.isLocked) {
                    val external = sample as ExternalEventSample
                    val tagEvent = external.event as ExternalEvent
                    // This stamps the same object that the checks below read again as inner.
                    tagEvent.time = sample.time
                    val inner = external.event as ExternalEvent
                    // A connect event is handled only for a MAC that already has a manager. The
                    // analytics entry with tag id and MAC is logged first, then the manager is
                    // notified, then its listener.
                    if (inner is ConnectEvent) {
                        val macAddress = external.mac
                        val tagManager = tagConnections[macAddress]
                        if (tagManager != null) {
                            val connectEvent = external.event as ConnectEvent
                            val params = JSONObject().apply {
                                put("tag_id", connectEvent.tagId)
                                put("mac", macAddress)
                            }
                            Analytics.getInstance().log(AnalyticsEvent2.ble_tag_connected, params.toString())
                            tagManager.onEvent(macAddress, connectEvent)
                            tagManager.listener?.onConnected(connectEvent)
                        }
                        // Even for an unknown MAC, the event stops here, with no logging.
                        return
                    }
                    if (inner is DisconnectEvent) {
                        val tagManager = tagConnections[external.mac]
                        tagManager?.onDisconnect(external.mac, external.event as DisconnectEvent, true)
                        return
                    }
                    if (inner is TimeEvent) {
                        (external.event as TimeEvent).setTimestamp(config.startTime + external.eventOffset)
                        val tagManager = tagConnections[external.mac]
                        tagManager?.onTimeEvent(external.mac, external.event as TimeEvent)
                        return
                    }
                    if (inner is CrashEvent) {
                        (external.event as CrashEvent).timestamp = config.startTime + external.eventOffset
                        val tagManager = tagConnections[external.mac]
                        tagManager?.onEvent(external.mac, external.event as CrashEvent)
                        return
                    }
                    // External events of any other type are ignored.
                    if (inner is TripStateEvent) {
                        val tagManager = tagConnections[external.mac]
                        tagManager?.onEvent(external.mac, external.event as TripStateEvent)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Empty, and disconnect delegates here, so disconnecting does nothing.
     */
    override fun release() {
    }

    override fun getId(): String = ""

    override fun addListener(listener: LocationListener3) {
        // The list accepts duplicates, so a listener added twice receives each fix twice. Removing
        // it once drops only one of the copies.
        synchronized(locationSubscribers) { locationSubscribers.add(listener) }
    }

    override fun removeListener(listener: LocationListener3) {
        synchronized(locationSubscribers) { locationSubscribers.remove(listener) }
    }

    override fun setEventSink(holder: TypedHolder?) {
        eventSink = holder
    }

    override fun requestUpdate(listener: ValueListener2) {
        // Calls the listener back at once, on the caller's thread.
        listener.onUpdate()
    }

    override fun unregisterListener(sensorType: Int, listener: SensorEventListener2) {
        // The type ids match those given to the samplers in init; any other id is ignored.
        when (sensorType) {
            1 -> accelSensor.unregister(listener)
            4 -> gyroSensor.unregister(listener)
            2 -> magnetSensor.unregister(listener)
            6 -> baroSensor.unregister(listener)
        }
    }

    override fun registerListener(sensorType: Int, rate: Int, sensorConfig: SensorConfig?, listener: SensorEventListener2) {
        when (sensorType) {
            // Unknown sensor types are ignored without error.
            1 -> accelSensor.register(rate, sensorConfig, listener)
            4 -> gyroSensor.register(rate, sensorConfig, listener)
            2 -> magnetSensor.register(rate, sensorConfig, listener)
            6 -> baroSensor.register(rate, sensorConfig, listener)
        }
    }

    /**
     * Attaches the data source's per-tag data to the matching open tag connections.
     */
    fun applyTagData() {
        // Returns without changes when the data source has no tag settings.
        val tagSettings = dataSource.tagSettings ?: return
        for (mac in tagConnections.keys) {
            // Looks up data only for MACs that already have an open connection. A connection with
            // no entry keeps its current tagData.
            val tagData = (tagSettings.tags as HashMap<String, *>)[mac] as TagData?
            if (tagData != null) {
                // If the manager returns no tag for that MAC, the assignment is skipped.
                tagConnections[mac]?.getTag(mac)?.tagData = tagData
            }
        }
    }

    // TripRecorder3's names for the playback state it starts and stops on this source
    // (startSensorCollectors / stopSensorCollectors): the running flag, the distance and last fix
    // reset at start, the recorded trip and its run settings, the timer, handler and thread of the
    // playback, and the open tag connections cleared at stop.
    val playbackRunning: AtomicBoolean get() = started
    /**
     * Reads and writes the same running total that handleEvent accumulates.
     */
    var progress: Float
        get() = tripDistance
        set(value) { tripDistance = value }
    var lastEntry: DrvLocation?
        get() = lastLocation
        set(value) { lastLocation = value }
    val recording: TripData get() = dataSource
    val settings: TripStartState get() = config
    var playbackTimer: Handler?
        get() = mainHandler
        set(value) { mainHandler = value }
    var pbHandler: SensorSession?
        get() = session
        set(value) { session = value }
    var playbackThread: HandlerThread?
        get() = handlerThread
        set(value) { handlerThread = value }
    /**
     * playbackMap and tagListeners return the same map object, so a change made through one is
     * visible through the other and to handleEvent.
     */
    val playbackMap: HashMap<String, BleTagManager> get() = tagConnections
    /** The BLE tag listeners by MAC address, for callers that register one (MultiRoleAdapter's tag role). */
    val tagListeners: HashMap<String, BleTagManager> get() = tagConnections

    /** Rewinds the running distance and last fix, so a replay measures from its own first fix. */
    fun resetPlayback() {
        // Together with lastLocation being null, this makes the next fix contribute zero distance.
        tripDistance = 0f
        lastLocation = null
    }

    /** One recorded sample played back: stamped and routed like any other. */
    fun emit(item: EventBase) = handleEvent(item)
}
