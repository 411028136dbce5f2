/*
 * Runs one trip inside a foreground service, from the decision to start through recording to
 * shutdown. Construction puts the service in the foreground at once. beginStart then hands over to
 * startTripDetection. Manual and simulation trips go straight to startSensorCollectors and
 * startTripRecording. Other triggers first pass gate checks and run a TripStartDetector speed
 * check, whose callbacks lead to onDrivingFound or to the cleanup methods. endTrip picks one of
 * three endings: it waits for crash analysis, it lets a shortened stop run out under a wake lock,
 * or it calls stopRecordingService. The lateinit fields are filled in order (startState, the step
 * and activity sources, tripDataSource, dataCollector, tripDetector), so the methods depend on
 * that call order, while the trip state in SecureStore moves between detectingTrip, recordingTrip,
 * crashDetectInProgress and idle.
 */
package unnamed

import unnamed.TaskKind as EventCallback

import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import android.content.IntentFilter
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import com.valrazo.infrastructure.workers.BaseWorker
import com.privilia.core.data.device.bt.BTDeviceData
import com.privilia.core.driving.TripRecorderService
import com.privilia.core.driving.crash.CrashDetectionHelper
import com.privilia.intsdk.CommonUtilsBattery
import com.privilia.intsdk.model.crash.Metadata
import com.privilia.intsdk.model.crash.SensorMetadata
import com.privilia.intsdk.model.data.DrvLocation
import java.io.File
import java.util.LinkedList
import java.util.Locale
import java.util.Timer
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppSessionChecks as SessionState
import unnamed.VehicleType as EventCategory
import unnamed.Logger2 as EventLogger
import unnamed.MotionActivityListener as MotionListener

/**
 * Holds the providers, stores and service that one recording run works with. The context, config,
 * the two stores and the location provider are JVM fields so that the collaborating recorder
 * classes can read them directly.
 */
class TripRecorder3(
    @JvmField val context: Context,
    @JvmField val config: TripConfig2,
    @JvmField val sensorStore: TripDataExporter,
    @JvmField val settingsStore: StorageManager,
    val playbackSource: NetworkManager,
    val sensorDataSource: ProxyHolder,
    val motionProvider: SheetCallbacks2,
    @JvmField val locationProvider: LocationProvider2,
    val sensorProvider: ClientCallback,
    val btDeviceRegistry: BleTagManager,
    val serviceHost: TripService,
) {
    /**
     * Set only by beginStart; startTripDetection then fills in its times and tripId. Every start,
     * record and end path reads it, so calling any of them before beginStart throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startState: TripStartState

    /** The brands device manager under the name TripRecorder2 reaches the research collector by. */
    @JvmField val components: ProxyHolder = sensorDataSource

    /** The recorder's store of the trip's data gaps, which TripDetector2 reads and clears at the trip's end. */
    @JvmField val database: GapDatabase = GapDatabase()

    /**
     * Assigned only by prepareDataCollector. startSensorCollectors and startTripRecording read it,
     * so prepareDataCollector must run before either of them on both start paths.
     */
    lateinit var dataCollector: TripRecorder2

    /**
     * Step counter source, created when trip detection starts
     */
    lateinit var stepCounterDataSource: ComponentRuntime

    /**
     * Activity recognition source, created when trip detection starts
     */
    lateinit var activityRecognitionDataSource: ProxyHolder

    /**
     * Crash detection components
     */
    var crashDetectionHelper: CrashDetectionHelper? = null

    /**
     * Assigned in startTripRecording, after the crash helper is set up; it owns the trip-end
     * logic, its receivers and its "end" handler thread.
     */
    lateinit var tripDetector: TripDetector2

    /**
     * Data of the current trip
     */
    lateinit var tripDataSource: DriveSession

    /**
     * contains notification for the trip record service
     */
    val foregroundNotificationLazy: Lazy<BatteryTracker> = lazy { BatteryTracker() }

    /**
     * Created on first access. The same Clock goes to TripRecorder2 in prepareDataCollector, and
     * the clock field below shares this Lazy, so both names always give one instance.
     */
    @JvmField val sensorConfigLazy: Lazy<Clock> = lazy { Clock() }

    /** The same clock and store under the names TripDetector2 reads them by. */
    @JvmField val clock: Lazy<Clock> = sensorConfigLazy

    /**
     * Another name for settingsStore; both refer to the same object.
     */
    @JvmField val storageManager: StorageManager = settingsStore

    /**
     * Created on first use. endTrip posts the crash-delay task on its handler, and stopEndHandler
     * quits that handler's looper. Any call to stopEndHandler forces the holder into existence
     * even if no task was ever posted.
     */
    val endHandlerLazy: Lazy<EndHandlerHolder> = lazy { EndHandlerHolder() }

    /**
     * Guards beginStart so startTripDetection runs at most once per recorder. No code in this
     * class sets it back to false.
     */
    val started = AtomicBoolean(false)

    /**
     * The event store built in init. It is handed to TripRecorder2, to CrashDetectionHelper and to
     * sensorProvider.setEventSink, so all three write into one sink.
     */
    val eventSink: Store

    /**
     * stopEndHandler unregisters this receiver inside a try, and any exception there ends that
     * method without further effect.
     */
    private lateinit var localEventReceiver: BroadcastReceiver

    /**
     * Runs while the service is starting: it enters the foreground first, then releases the
     * service wake lock, updates the battery state and clears leftover temporary files.
     */
    init {
        // The single event store that eventSink will hold for the whole recording.
        val store = Store(22)
        LinkedList<Any>()
        LinkedList<Any>()
        LinkedList<Any>()
        LinkedList<Any>()
        LinkedList<Any>()
        LinkedList<Any>()
        LinkedList<Any>()
        LinkedList<Any>()
        LinkedList<Any>()
        LinkedList<Any>()
        LinkedList<Any>()
        LinkedList<Any>()
        LinkedList<Any>()
        eventSink = store

        // This notification is built with false for the detecting state. startTripRecording later
        // builds one with true and posts it under the same id, which replaces it.
        val foregroundNotification: Notification =
            foregroundNotificationLazy.value.buildNotification(context, false)

        // serviceHost must be a TripRecorderService, or this cast throws. The same notification id
        // 1 is reused by notify() in startTripRecording, so both must keep the same id.
        val service = serviceHost as TripRecorderService
        // On Q and newer the helper starts the foreground state. Older versions call
        // startForeground directly with id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android Q
            // important to start foreground service immediately.
            WindowInsetsBuilders.startForegroundNotification(service, foregroundNotification)
        } else {
            service.startForeground(1, foregroundNotification)
        }

        // Runs only after the foreground call above, so the service is in the foreground before
        // its wake lock is released.
        CameraMetadataHolder
            .getInstance()
            .releaseWakeLock(service)

        // Refreshes the battery state from the trip config before any start gate reads the
        // battery.
        SystemUtils.updateBatteryState(context, config)

        // Temporary content from an earlier run is deleted only when the file system manager is
        // initialized. If it isn't, the folder is left untouched.
        val tempFolder = StorageFolder.TEMP_CONTENT
        val fileSystemManager = AppServices.getFileSystemManager()
        if (fileSystemManager.initialized) {
            FileSystemManager.deleteRecursively(
                File(fileSystemManager.getDirectory(tempFolder)),
                false,
            )
        }
    }

    /**
     * looking for sensor data source supplied for playback in dev tests
     */
    fun findSensorLocationSource(): SensorLocationSource? {
        // Checks the location provider first, then the sensor provider, then the motion provider;
        // the first one that is a SensorLocationSource wins. The result is null when none is, and
        // start/stopSensorCollectors then skip all playback work.
        var sim: SensorLocationSource? = null
        if (locationProvider is SensorLocationSource) {
            sim = locationProvider as SensorLocationSource
        } else if (sensorProvider is SensorLocationSource) {
            sim = sensorProvider as SensorLocationSource
        } else if (motionProvider is SensorLocationSource) {
            sim = motionProvider as SensorLocationSource
        }
        return sim
    }

    /**
     * Full shutdown, in this order: wake locks are released, sources are detached, the global
     * state goes to idle, a worker is queued, the foreground notification is removed and the
     * service stops itself. Uploads are scheduled last.
     */
    fun stopRecordingService() {
        CameraMetadataHolder
            .getInstance()
            .releaseAllWakeLocks()

        // Uses stepCounterDataSource and activityRecognitionDataSource, so this method must only
        // run after startTripDetection has created them.
        stopDataSources()

        resetRecordingState()

        val sensorDataService = serviceHost as TripRecorderService
        // ReplaceMode.KEEP means a pending work item of the same kind stays in place and no
        // duplicate is queued.
        BaseWorker.enqueueWithPolicy(
            AppServices.appContext,
            ReplaceMode.KEEP,
            EventCallback(13),
        )
        // Reports the stop through the service's application context before the service leaves the
        // foreground.
        JsonReader2.getInstance().onServiceStopped(sensorDataService.applicationContext)

        // remove the foreground notification
        ServiceCompat.stopForeground(sensorDataService, ServiceCompat.STOP_FOREGROUND_REMOVE)

        // release trip wake lock if it's still held.
        CameraMetadataHolder
            .getInstance()
            .releaseWakeLock(sensorDataService)
        // stop the service
        sensorDataService.stopSelf()
        // schedule pending work while the user is logged in
        if (SessionState.isLoggedIn()) {
            // Sets the batch size to 50 before the three upload jobs are scheduled. KEEP leaves
            // any job that is already pending in place.
            UploadScheduler.setBatchSize(50)
            UploadScheduler.scheduleTrips(ReplaceMode.KEEP)
            UploadScheduler.scheduleEvents(ReplaceMode.KEEP)
            UploadScheduler.scheduleLogs(ReplaceMode.KEEP)
        }
    }

    /**
     * Builds the per-trip collector from startState, the three providers, the BT registry,
     * eventSink and the shared Clock. It must run after startTripDetection has stamped startState
     * and before startSensorCollectors.
     */
    fun prepareDataCollector() {
        Analytics.getInstance().log(AnalyticsEvent2.develop, "driving - prepare data clct")

        // ConsentHandler receives this recorder. The collector's callback.state is later cast back
        // to TripRecorder3 in startSensorCollectors.
        dataCollector =
            TripRecorder2(
                startState,
                locationProvider,
                sensorProvider,
                motionProvider,
                btDeviceRegistry,
                eventSink,
                sensorConfigLazy.value,
                ConsentHandler(4, this),
            )
    }

    /**
     * Switches from detection to recording. It logs the start, marks the trip as recording, posts
     * the ongoing notification, configures crash detection when it is enabled, and finally builds
     * the TripDetector2 that will decide when the trip ends.
     */
    fun startTripRecording() {
        val data = JSONObject()
        // The JSON gets the trip id, "pas" or "act" depending on whether the location provider is
        // passive, the recording mode, and the speed-check id. A manual trip has no speed check
        // and logs "" there.
        data.put("trip_id", tripDataSource.tripId)
        data.put("mode", if (locationProvider.isPassive()) "pas" else "act")
        data.put("recording_mode", tripDataSource.recordingMode())
        data.put("spd_check_id", tripDataSource.speedCheck?.id ?: "")
        Analytics.getInstance().log(AnalyticsEvent2.trip_start, data.toString())

        val store = SecureStore.getInstance()
        val tripId = startState.tripId
        // The state and the listener (the trip id) are written while the store lock is held, so a
        // reader holding the same lock sees both values together.
        synchronized(store.store) {
            synchronized(store.store) {
                store.state = TripState.recordingTrip
            }
            store.listener = tripId
        }
        synchronized(SecureStore.getInstance()) {}
        // Resets the event category for the new recording.
        SecureStore.getInstance().eventCategory = EventCategory.NONE
        // Logs whether the app is in the foreground ("fg") or the background ("bg") when recording
        // begins.
        if (!AppServices.lazyDefaults.isForeground) {
            Analytics.getInstance().log(AnalyticsEvent2.foreground_state_change, "bg")
        } else {
            Analytics.getInstance().log(AnalyticsEvent2.foreground_state_change, "fg")
        }

        Analytics.getInstance().log(
            AnalyticsEvent2.debug,
            "shorten time: " + this.config.detection.shortenStop.shortenTime,
        )

        // A local broadcast announces the start of the trip to receivers inside the app.
        val tripStartedIntent = Intent("t_st_br")
        LocalBroadcaster.getInstance(this.context).send(tripStartedIntent)

        // MainThreadTask(3) runs later on the main looper, not on the thread that calls this
        // method.
        Handler(Looper.getMainLooper()).post(MainThreadTask(3))

        // Present the user with an ongoing notification once trip recording is available
        val n = this.foregroundNotificationLazy.value.buildNotification(this.context, true)
        val serv = this.serviceHost as TripRecorderService
        val notificationManager = serv.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reuses id 1 from the foreground start, so this replaces the detecting notification
        // instead of adding a second one.
        notificationManager.notify(1, n)
        val startState2 = this.startState
        val collector = this.dataCollector
        // The callback keeps this recorder as its target. It is cast back below to reach the
        // context for sensor checks.
        val crashCallback = MultiCallback(8, this)
        val cDHelper =
            CrashDetectionHelper(
                startState2,
                this.sensorProvider,
                this.locationProvider,
                collector,
                this.eventSink,
                crashCallback,
            )
        // Stored even when detection is disabled, because endTrip and stopDataSources look at this
        // field.
        this.crashDetectionHelper = cDHelper
        // Init Crash Detection only if it's configured in init config
        if (cDHelper.detectionEnabled) {
            val core = cDHelper.detectionCore
            core.tripId = startState2.tripId
            val crashSource = collector.crashDataSource
            core.locationHistory = crashSource.locationHistory
            val settings = crashSource.settingsHolder.crashSettings
            core.settings = settings
            core.startTime = startState2.startTime
            core.config = startState2
            // Config values are in seconds and are converted to ms. With the defaults, the
            // barometer lookback is 40 × 1000 = 40000 ms and the window is 60 × 1000 = 60000 ms;
            // the IMU uses the same numbers.
            core.baroTimeOffset = AppConfig.getIntOrDefault(settings.config.params, "baro_log_lookback_sec", 40) * 1000L
            core.baroWindowLength = AppConfig.getIntOrDefault(core.settings.config.params, "baro_log_duration_sec", 60) * 1000L
            core.timeOffset = AppConfig.getIntOrDefault(core.settings.config.params, "imu_log_lookback_sec", 40) * 1000L
            core.windowLength = AppConfig.getIntOrDefault(core.settings.config.params, "imu_log_duration_sec", 60) * 1000L

            // The accelerometer buffer has three float channels of 9000 samples plus matching
            // timestamp arrays. It is reset and given the trip start time further down.
            val accelBuffer = AccelerationBuffer()
            accelBuffer.startTime = 0.0
            accelBuffer.count = 0
            accelBuffer.rate = 1
            accelBuffer.index = 0
            accelBuffer.lastTimestamp = 0L
            accelBuffer.samples = Array(3) { FloatArray(9000) }
            accelBuffer.timestamps = LongArray(9000)
            accelBuffer.elapsedTimestamps = LongArray(9000)
            accelBuffer.shape = IntArray(2)
            core.accelBuffer = accelBuffer

            // A 1000-entry sample buffer whose value, type, accuracy and timestamp arrays all have
            // the same length.
            val sampleBuffer = SampleBuffer()
            sampleBuffer.firstTimestamp = 0L
            sampleBuffer.lastTimestamp = 0L
            sampleBuffer.count = 0
            sampleBuffer.index = 0
            sampleBuffer.values = FloatArray(1000)
            sampleBuffer.types = IntArray(1000)
            sampleBuffer.accuracies = IntArray(1000)
            sampleBuffer.timestamps = LongArray(1000)
            sampleBuffer.elapsedTimestamps = LongArray(1000)
            sampleBuffer.secondaryValues = FloatArray(1000)
            core.sampleBuffer = sampleBuffer

            // Seconds × 2000. With the default of 30 s the decision window holds 60000 samples.
            core.decisionWindowSamples =
                AppConfig.getIntOrDefault(core.settings.config.params, "post_decel_decision_window_len_sec", 30) * 2000

            // These are starting values only. Capacity, the sample arrays, the gaps and every
            // threshold are overwritten below from config, and the config defaults there match the
            // values set here.
            val impactDetector = MotionEventDetector()
            impactDetector.timeOffset = 0.0
            impactDetector.reset1 = 0
            impactDetector.bufferEmpty = 1
            impactDetector.writeIndex = 0
            impactDetector.lastTime = 0L
            impactDetector.lastTimeOffset = 0L
            impactDetector.capacity = 18000
            impactDetector.x = FloatArray(18000)
            impactDetector.y = FloatArray(18000)
            impactDetector.z = FloatArray(18000)
            impactDetector.timestamps = LongArray(18000)
            impactDetector.offsetTimestamps = LongArray(18000)
            impactDetector.minSpan = 0L
            impactDetector.maxSpan = 0L
            impactDetector.startIndex = 0
            impactDetector.peakIndex = 0
            impactDetector.rangeStart = 0L
            impactDetector.rangeEnd = 0L
            impactDetector.eventCount = 0
            impactDetector.durations = LongArray(1000)
            impactDetector.eventStarts = LongArray(1000)
            impactDetector.eventEnds = LongArray(1000)
            impactDetector.areas = DoubleArray(1000)
            impactDetector.sampleCounts = IntArray(1000)
            impactDetector.peaks = DoubleArray(1000)
            impactDetector.magnitudeThreshold = 3.0f
            impactDetector.maxGap = 30L
            impactDetector.minDuration = 35
            impactDetector.maxDuration = 300
            impactDetector.maxMinMagnitude = 1.0f
            impactDetector.minPeak = 5.0f
            impactDetector.minArea = 3.5f
            impactDetector.maxArea = 40.0f
            impactDetector.preWindow = 8000
            impactDetector.postWindow = 2000
            impactDetector.minMagnitude = 100000.0f
            impactDetector.defaultGap = 10
            impactDetector.pendingCount = 0
            impactDetector.pendingDurations = LongArray(1000)
            impactDetector.pendingStarts = LongArray(1000)
            impactDetector.pendingEnds = LongArray(1000)
            impactDetector.pendingAreas = DoubleArray(1000)
            impactDetector.pendingSampleCounts = IntArray(1000)
            impactDetector.pendingPeaks = DoubleArray(1000)
            impactDetector.eventStart = -1L
            impactDetector.eventEnd = 0L
            impactDetector.eventArea = 0.0
            impactDetector.eventSamples = 0
            impactDetector.eventPeak = 0.0
            impactDetector.iterationGuards = IntArray(3)
            impactDetector.firstTimestamp = -1L
            impactDetector.lastTimestamp = -1L
            core.activeRecorder = impactDetector
            // The GPS decision's outcome, which the impact check reads on every accelerometer sample (nothing else made it).
            core.decelState = PlayerStats()

            // The barometer ring buffer starts with 6000 slots. Capacity and arrays are replaced a
            // few lines down by a size derived from config.
            val decelBuffer = RingBufferSampler()
            decelBuffer.timeShift = 0.0
            decelBuffer.cleared = 0
            decelBuffer.dirty = 1
            decelBuffer.writeIndex = 0
            decelBuffer.lastTime = 0L
            decelBuffer.capacity = 6000
            decelBuffer.values = FloatArray(6000)
            decelBuffer.times = LongArray(6000)
            decelBuffer.endTimes = LongArray(6000)
            decelBuffer.counts = IntArray(2)
            core.baroBuffer = decelBuffer
            // 3000 samples per 30 seconds of decision window
            val decelCapacity =
                Math.max(AppConfig.getIntOrDefault(core.settings.config.params, "post_decel_decision_window_len_sec", 30) / 30, 1) * 3000
            decelBuffer.capacity = decelCapacity
            decelBuffer.values = FloatArray(decelCapacity)
            decelBuffer.times = LongArray(decelCapacity)
            decelBuffer.endTimes = LongArray(decelCapacity)
            // Reset runs after the arrays are resized. The time shift is then set to the trip
            // start in ms.
            core.baroBuffer.reset()
            core.baroBuffer.timeShift = startState2.startTime.toDouble()

            // reset1 is zeroed before reset, so the detector starts the trip empty whatever
            // reset leaves behind.
            val detector1 = core.activeRecorder
            // reset1 is zeroed here and reset() then runs on the detector.
            detector1.reset1 = 0
            detector1.reset()
            val detector2 = core.activeRecorder
            // Defaults to 50 Hz. A configured value of zero or below is replaced with 100, which
            // keeps the divisions below from using zero.
            var accFrequency = AppConfig.getIntOrDefault(core.settings.config.params, "crash_acc_freq", 50)
            if (accFrequency <= 0) {
                accFrequency = 100
            }
            // Capacity grows with the rate, at 18000 samples per 100 Hz: 50 Hz gives 9000, 100 Hz
            // gives 18000 and 200 Hz gives 36000. defaultGap is the sample period in ms, so 50 Hz
            // gives 20, and rates above 1000 Hz give 0.
            val impactCapacity = (accFrequency / 100.0f * 18000.0f).toInt()
            detector2.capacity = impactCapacity
            detector2.defaultGap = 1000 / accFrequency
            detector2.x = FloatArray(impactCapacity)
            detector2.y = FloatArray(impactCapacity)
            detector2.z = FloatArray(impactCapacity)
            detector2.timestamps = LongArray(impactCapacity)
            detector2.offsetTimestamps = LongArray(impactCapacity)
            val detector3 = core.activeRecorder
            detector3.timeOffset = core.startTime.toDouble()
            // Overrides the starting thresholds from config. The defaults (30 ms, 3 g, 35–300 ms,
            // 1 g, 5 g, 3.5–40, 8000/2000 ms) equal the values set above.
            detector3.maxGap = AppConfig.getIntOrDefault(core.settings.config.params, "impact_detector_max_gap_msec", 30).toLong()
            core.activeRecorder.magnitudeThreshold = AppConfig.getFloatOrDefault(core.settings.config.params, "impact_iceberg_mag_thresh_g", 3.0f)
            core.activeRecorder.minDuration = AppConfig.getIntOrDefault(core.settings.config.params, "min_impact_duration_msec", 35)
            core.activeRecorder.maxDuration = AppConfig.getIntOrDefault(core.settings.config.params, "max_impact_duration_msec", 300)
            core.activeRecorder.maxMinMagnitude =
                AppConfig.getFloatOrDefault(core.settings.config.params, "pre_decel_acc_mag_min_high_thresh_g", 1.0f)
            core.activeRecorder.minPeak = AppConfig.getFloatOrDefault(core.settings.config.params, "min_impact_acc_mag_max_g", 5.0f)
            core.activeRecorder.minArea = AppConfig.getFloatOrDefault(core.settings.config.params, "impact_agg_decel_min_meters_per_s", 3.5f)
            // Read as an int and widened to float, so a fractional value in config can't be used
            // here.
            core.activeRecorder.maxArea =
                AppConfig.getIntOrDefault(core.settings.config.params, "impact_agg_decel_max_meters_per_s", 40).toFloat()
            core.activeRecorder.preWindow = AppConfig.getIntOrDefault(core.settings.config.params, "decel_acc_lookback_msec", 8000)
            core.activeRecorder.postWindow = AppConfig.getIntOrDefault(core.settings.config.params, "decel_acc_lookforward_msec", 2000)
            // Uses core.startTime, which was set to the trip start above, so accelerometer times
            // are counted from the trip start.
            core.accelBuffer.reset()
            core.accelBuffer.startTime = core.startTime.toDouble()

            val metadata = Metadata(0)
            core.metadata = metadata
            val ctx = this.context
            // The sensor types follow Android's Sensor constants: 1 is the accelerometer (G), 6 is
            // pressure (deciPascal) and 4 is the gyroscope (rad/s). Each is flagged by whether the
            // device has it.
            metadata.setAccelerometer(SensorMetadata("G", ExceptionSuppressor.hasSensor(ctx, 1)))
            core.metadata.setBarometer(SensorMetadata("deciPascal", ExceptionSuppressor.hasSensor(ctx, 6)))
            core.metadata.setGyroscope(SensorMetadata("rad/s", ExceptionSuppressor.hasSensor(ctx, 4)))

            // The callback was built with this recorder as its target, so owner is this same
            // instance.
            val owner = crashCallback.target as TripRecorder3
            val hasAccelerometer = ExceptionSuppressor.hasSensor(owner.context, 1)
            val helperSensors = cDHelper.sensorProvider
            // A listener is registered only when the device has the sensor and the helper's rate
            // for it is positive, so a rate of 0 switches that stream off.
            if (hasAccelerometer) {
                val accelRate = cDHelper.accelFreq
                if (accelRate > 0) {
                    helperSensors.registerListener(1, accelRate, ModeHandler(20), cDHelper.accelListener)
                }
            }
            if (ExceptionSuppressor.hasSensor(owner.context, 4)) {
                val gyroRate = cDHelper.gyroFreq
                if (gyroRate > 0) {
                    helperSensors.registerListener(4, gyroRate, ModeHandler(6), cDHelper.gyroListener)
                }
            }
            if (ExceptionSuppressor.hasSensor(owner.context, 6)) {
                val baroRate = cDHelper.baroFreq
                if (baroRate > 0) {
                    helperSensors.registerListener(6, baroRate, ModeHandler(20), cDHelper.baroListener)
                }
            }
            // The helper listens to location as well; stopDataSources removes this listener again.
            cDHelper.locationProvider.addListener(cDHelper)
        }

        val tripDetectionInfo: TripStartState = startState
        val collector2 = dataCollector
        val detectorCallback = DetectorCallback(10, this)
        val location = locationProvider
        // The end detector shares startState, the collector and the location provider with the
        // rest of the trip.
        val detector =
            TripDetector2(
                tripDetectionInfo,
                collector2,
                location,
                detectorCallback,
            )
        this.tripDetector = detector
        detector.endListener = TripEndListener(this)
        val detectionStart = tripDetectionInfo.startTime
        // Clears the stop candidate and the last-move time and starts stop detection from the trip
        // start, so no stop is carried over from earlier state.
        val stopState = detector.stopState
        stopState.stopCandidateTime = 0L
        stopState.lastMoveTime = 0L
        stopState.phase = DetectionPhase.StopDetection
        stopState.startTime = detectionStart
        // Receiver kind 0 handles the immediate-stop, activity-exit and background-disabled
        // actions. It is not exported, so only the app can send them.
        detector.localEventReceiver = TripEndReceiver(detector, 0)

        val filter = IntentFilter()
        filter.addAction("stop_trp_immediate")
        filter.addAction("ACTIVITY_TRANSITION_EXIT")
        filter.addAction("sdk_bg_exec_dis")
        ContextCompat.registerReceiver(context, detector.localEventReceiver, filter, Context.RECEIVER_NOT_EXPORTED)

        // The airplane-mode broadcast is sent by the system, so this receiver is registered as
        // exported.
        val airplaneModeReceiver = TripEndReceiver(detector, 1)
        detector.airplaneModeReceiver = airplaneModeReceiver
        ContextCompat.registerReceiver(
            context,
            airplaneModeReceiver,
            IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED),
            Context.RECEIVER_EXPORTED,
        )

        val analytics = Analytics.getInstance()
        // The walking detector gets its steps from detectorCallback.stepSource(), and
        // WalkStateListener reports its state changes back to the detector.
        val walkingDetector = WalkingDetector(detector.config, analytics)
        detector.walkingDetector = walkingDetector
        walkingDetector.attach(detectorCallback.stepSource())
        detector.walkingDetector.listener = WalkStateListener(detector)
        location.addListener(detector)
        // tripEndRunnable is set before the handler thread starts, because the first delayed post
        // below uses it.
        detector.tripEndRunnable = DetectorTask(1, detector)

        // A dedicated background-priority looper for trip-end checks. The first check runs 1000 ms
        // after the start, with the token "end".
        val handlerThread =
            HandlerThread(
                "end",
                Process.THREAD_PRIORITY_BACKGROUND,
            )
        handlerThread.start()
        val endHandler = Handler(handlerThread.looper)
        detector.endHandler = endHandler
        HandlerCompat.postDelayed(
            endHandler,
            detector.tripEndRunnable,
            "end",
            1000L,
        )
    }

    /**
     * Detaches every listener from the three providers and completes the step and activity
     * streams. The step stream is completed under its lock. The crash helper's location listener
     * is removed only if a helper exists. Both data sources must already exist.
     */
    fun stopDataSources() {
        locationProvider.clearListeners()
        sensorProvider.clearListeners()
        motionProvider.clearListeners()
        synchronized(stepCounterDataSource.lock) {
            (stepCounterDataSource.source as SensorStream).complete()
        }
        (activityRecognitionDataSource.source as SensorStream).complete()
        val helper = crashDetectionHelper
        if (helper != null) {
            helper.locationProvider.removeListener(helper)
        }
    }

    /**
     * The check and the set both happen inside one synchronized block, so when calls race only the
     * first one stores its startState and starts detection. Any later call is ignored, even if it
     * passes a different state.
     */
    fun beginStart(startState: TripStartState) {
        synchronized(started) {
            if (!started.get()) {
                this.startState = startState
                started.set(true)
                startTripDetection()
            }
        }
    }

    /**
     * Starts all per-trip collectors and then the providers. Only the all-sensors block is guarded
     * by its running flag; the streaming, BT, battery, step, research and registry setup below
     * runs on every call.
     */
    fun startSensorCollectors() {
        val collector = dataCollector
        // start collecting sensor data right away
        val allSensorsCollector = collector.allSensorsDataCollector
        val collectorRunning = allSensorsCollector.isRunning
        // isRunning is set only at the end of this block, after every sensor and the CPU timer are
        // set up.
        if (!collectorRunning.get()) {
            val sensorConfig = allSensorsCollector.config
            val accelSettings = sensorConfig.sensorSettings.values.imu.accel
            val accelFrequency = accelSettings.frequency
            val imuDataStore = allSensorsCollector.sensorProvider
            val collectorContext = allSensorsCollector.context
            if (accelSettings.enabled && accelFrequency > 0) {
                // The rate is the period in ms, 1000 / Hz. For example, 50 Hz gives 20 ms. A
                // frequency above 1000 Hz gives 0, which the rate > 0 check skips.
                val rate = 1000 / accelFrequency
                if (rate > 0 && ExceptionSuppressor.hasSensor(collectorContext, 1)) {
                    val dumpManager = allSensorsCollector.dumpManager
                    val bufferSize = sensorConfig.sensorSettings.values.imu.accel.bufferSize
                    // Each buffer is created only when its listener is registered, so a disabled
                    // or missing sensor leaves its slot unset.
                    allSensorsCollector.primarySlot =
                        SensorDumpBuffer("accelBuffer", "accelInG", dumpManager, rate, bufferSize)
                    val listener = SensorBufferListener(allSensorsCollector, 0)
                    allSensorsCollector.accelListener = listener
                    imuDataStore.registerListener(1, rate, ModeHandler(20), listener)
                }
            }
            val gyroSettings = sensorConfig.sensorSettings.values.imu.gyro
            val gyroFrequency = gyroSettings.frequency
            if (gyroSettings.enabled && gyroFrequency > 0) {
                val rate = 1000 / gyroFrequency
                if (rate > 0 && ExceptionSuppressor.hasSensor(collectorContext, 4)) {
                    val dumpManager = allSensorsCollector.dumpManager
                    val bufferSize = sensorConfig.sensorSettings.values.imu.gyro.bufferSize
                    allSensorsCollector.secondarySlot =
                        SensorDumpBuffer("gyroBuffer", "rotationRate", dumpManager, rate, bufferSize)
                    val listener = SensorBufferListener(allSensorsCollector, 2)
                    allSensorsCollector.gyroListener = listener
                    imuDataStore.registerListener(4, rate, ModeHandler(6), listener)
                }
            }
            val magnetSettings = sensorConfig.sensorSettings.values.imu.magnet
            val magnetFrequency = magnetSettings.frequency
            if (magnetSettings.enabled && magnetFrequency > 0) {
                val rate = 1000 / magnetFrequency
                if (rate > 0 && ExceptionSuppressor.hasSensor(collectorContext, 2)) {
                    val dumpManager = allSensorsCollector.dumpManager
                    val bufferSize = sensorConfig.sensorSettings.values.imu.magnet.bufferSize
                    allSensorsCollector.magnetBuffer =
                        SensorDumpBuffer("magnetBuffer", "magnitude", dumpManager, rate, bufferSize)
                    val listener = SensorBufferListener(allSensorsCollector, 3)
                    allSensorsCollector.magnetListener = listener
                    imuDataStore.registerListener(2, rate, ModeHandler(20), listener)
                }
            }
            val baroSettings = sensorConfig.sensorSettings.values.imu.baro
            val baroFrequency = baroSettings.frequency
            if (baroSettings.enabled && baroFrequency > 0) {
                val rate = 1000 / baroFrequency
                if (rate > 0 && ExceptionSuppressor.hasSensor(collectorContext, 6)) {
                    val dumpManager = allSensorsCollector.dumpManager
                    val bufferSize = sensorConfig.sensorSettings.values.imu.baro.bufferSize
                    allSensorsCollector.baroBuffer =
                        SensorDumpBuffer("baroBuffer", "pressure", dumpManager, rate, bufferSize)
                    val listener = SensorBufferListener(allSensorsCollector, 1)
                    allSensorsCollector.baroListener = listener
                    imuDataStore.registerListener(6, rate, ModeHandler(20), listener)
                }
            }

            // The CPU sampler is started once. running is set before the daemon "cpu" timer is
            // created, and the timer runs its first sample at once and then every periodMs.
            val cpuLoadRecorder = allSensorsCollector.cpuLoadRecorder
            if (cpuLoadRecorder != null) {
                val exportTask = cpuLoadRecorder.task
                val running = exportTask.running as AtomicBoolean
                if (!running.get()) {
                    running.set(true)
                    val timer = Timer("cpu", true)
                    timer.scheduleAtFixedRate(CpuSampleTask(exportTask), 0L, exportTask.periodMs)
                    exportTask.task = timer
                }
            }
            collectorRunning.set(true)
        }

        val streamingCollector = collector.streamingSensorDataCollector
        // All streaming registrations are nested under the accelerometer check, so a device
        // without one gets no streaming listeners at all, not even gyro, magnet or barometer.
        if (ExceptionSuppressor.hasSensor(AppServices.getAppContext(), 1)) {
            val accelListener = StreamingSensorListener(streamingCollector, 0)
            streamingCollector.accelListener = accelListener
            val streamingConfig = streamingCollector.config as TripConfig2
            val accelStream = streamingConfig.sensorSettings.values.streaming.accel
            val accelFrequency = accelStream.frequency
            val accelEnabled = accelStream.enabled
            val streamingSensors = streamingCollector.sensorProvider as ClientCallback
            if (accelEnabled && accelFrequency > 0) {
                // The streaming rate is 1000 / Hz ms, as above. For example, 25 Hz gives 40.
                streamingSensors.registerListener(1, 1000 / accelFrequency, ModeHandler(20), accelListener)
            }
            val sensorSettings = streamingConfig.sensorSettings
            val gyroFrequency = sensorSettings.values.streaming.gyro.frequency
            if (ExceptionSuppressor.hasSensor(AppServices.getAppContext(), 4) &&
                sensorSettings.values.streaming.gyro.enabled &&
                gyroFrequency > 0
            ) {
                val listener = StreamingSensorListener(streamingCollector, 1)
                streamingCollector.gyroListener = listener
                streamingSensors.registerListener(4, 1000 / gyroFrequency, ModeHandler(20), listener)
            }
            val magnetFrequency = sensorSettings.values.streaming.magnet.frequency
            if (ExceptionSuppressor.hasSensor(AppServices.getAppContext(), 2) &&
                sensorSettings.values.streaming.magnet.enabled &&
                magnetFrequency > 0
            ) {
                val listener = StreamingSensorListener(streamingCollector, 2)
                streamingCollector.magnetListener = listener
                streamingSensors.registerListener(2, 1000 / magnetFrequency, ModeHandler(20), listener)
            }
            // Pressure streaming has no frequency setting; it always registers with a rate of 5.
            if (ExceptionSuppressor.hasSensor(AppServices.getAppContext(), 6) && sensorSettings.values.pressureStreaming.enabled) {
                val listener = StreamingSensorListener(streamingCollector, 3)
                streamingCollector.baroListener = listener
                streamingSensors.registerListener(6, 5, ModeHandler(20), listener)
            }
        }

        val btManager = collector.btTripDataCollector
        val ctx = (collector.callback.state as TripRecorder3).context
        // While the device list is locked, each known device is recorded twice: first before_trip
        // with its own connection time, then start_trip with the current time. With no devices,
        // one start_trip entry with empty device data and time 0 is recorded.
        synchronized(AppServices.getLazyList()) {
            val list = AppServices.getLazyList() as List<BTDeviceData>
            if (list.isNotEmpty()) {
                for (data in list) {
                    btManager.record(BtEventType.before_trip, data, data.connectionTime())
                }
                for (data in list) {
                    btManager.record(BtEventType.start_trip, data, System.currentTimeMillis())
                }
            } else {
                btManager.record(BtEventType.start_trip, BTDeviceData(null, 0L), 0L)
            }
            btManager.recordConnectedDevices("start")
        }

        // A new receiver is created for each call and registered below for an app-internal
        // broadcast only.
        btManager.stateReceiver = BtStateReceiver(8, btManager)

        // delayed registration for BT Service Connection Notifications, use specific broadcast
        ContextCompat.registerReceiver(
            ctx,
            btManager.stateReceiver as BtStateReceiver,
            IntentFilter("com.privilia.core.b_t_s_c_n"),
            Context.RECEIVER_NOT_EXPORTED,
        )
        collector.callRelatedEventsCollector.start()

        // Records battery event 0 first. The power receiver is registered once, guarded by
        // isRegistered, and it is exported because the power broadcasts come from the system.
        val batteryMonitor = collector.tripBatteryMonitorCollector
        val batteryContext = (collector.callback.state as TripRecorder3).context
        batteryMonitor.recordEvent(batteryContext, 0)
        val registered = batteryMonitor.isRegistered
        if (!registered.get()) {
            registered.set(true)
            val powerFilter = IntentFilter("android.intent.action.ACTION_POWER_CONNECTED")
            powerFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED")
            ContextCompat.registerReceiver(batteryContext, batteryMonitor.powerReceiver, powerFilter, Context.RECEIVER_EXPORTED)
        }

        val stepCollector = collector.stepDataCollector
        val stepSource = (collector.callback.state as TripRecorder3).stepCounterDataSource
        val scheduler = SchedulerHolder.background
        // The step stream is subscribed to and observed on the background scheduler. The observer
        // goes into the collector's DisposableBag so it can be disposed along with the collector.
        val stepObservable = (stepSource.source as SensorStream).subscribeOnScheduler(scheduler).observeOnScheduler(scheduler)
        val stepObserver =
            StepObserver(
                StepConsumer(14, StepCallback(stepCollector, 0)),
                StepConsumer(15, StepCallback(stepCollector, 1)),
                StepCompleteAction(25, stepCollector),
            )
        stepObservable.subscribe(stepObserver)
        (stepCollector.handle as DisposableBag).add(stepObserver)
        // Step snapshots are aggregated over the configured window, in seconds.
        stepCollector.startSnapshots(collector.config.detection.stepConfig.stepAggregationWindowSec)

        collector.researchDataCollector
        collector.researchDataCollector.start()
        // The research collector is optional. When the module returns null, this whole block is
        // skipped.
        val research = (collector.callback.state as TripRecorder3).sensorDataSource.researchModule().getCollector()
        if (research != null) {
            val researchLocation = collector.locationProvider
            val researchSensors = collector.sensorProvider
            val researchConfig = collector.config
            // Clears the times and the buffered locations and samples before the collector is
            // attached, so nothing from an earlier trip is mixed in.
            research.startTime = 0L
            research.lastTime = 0L
            research.locations.clear()
            research.samples.clear()
            research.locationProvider = researchLocation
            research.sensorProvider = researchSensors
            researchLocation.addListener(research)
            val accelSettings = researchConfig.sensorSettings.values.imu.accel
            val accelFrequency = accelSettings.frequency
            // Uses the IMU accelerometer settings. A frequency above 1000 Hz gives rate 0, which
            // is logged instead of registered.
            if (accelSettings.enabled && accelFrequency > 0) {
                val rate = 1000 / accelFrequency
                if (rate > 0) {
                    researchSensors.registerListener(1, rate, ModeHandler(20), research)
                } else {
                    Analytics.getInstance().log(AnalyticsEvent2.debug, "accelConfig is not right. sample rate: " + accelFrequency)
                }
            }
        }

        val registry = collector.btDeviceRegistry
        // The registry's device list is cleared and rebuilt before its state receiver starts
        // listening.
        registry.devices.clear()
        registry.refresh()
        val btStateReceiver = registry.stateReceiver
        ContextCompat.registerReceiver(
            registry.context,
            btStateReceiver,
            IntentFilter("com.privilia.sdk.BT_STATE"),
            Context.RECEIVER_NOT_EXPORTED,
        )

        // The providers start only after every listener above is attached. The event sink is set
        // on the sensor provider after it starts.
        locationProvider.start()
        sensorProvider.start()
        motionProvider.start()
        sensorProvider.setEventSink(eventSink)

        // Playback runs only when one provider is a SensorLocationSource. The playbackRunning lock
        // and flag make a second start a no-op until stopSensorCollectors clears the flag.
        val playback = findSensorLocationSource()
        if (playback != null) {
            synchronized(playback.playbackRunning) {
                if (!playback.playbackRunning.get()) {
                    playback.playbackRunning.set(true)
                    playback.progress = 0.0f
                    playback.lastEntry = null
                    // Keeps the CPU awake during playback. stopSensorCollectors releases the lock
                    // under the same "simulation_run_lock" token.
                    CameraMetadataHolder
                        .getInstance()
                        .acquireWakeLock(AppServices.getAppContext(), "simulation_run_lock")
                    playback.playbackRunning.set(true)
                    val recording = playback.recording
                    // The recording's position is rewound and both index fields are set to -1
                    // before playback begins.
                    recording.position = 0
                    recording.locationIndex = -1
                    recording.sensorIndex = -1
                    playback.resetPlayback()
                    // Instant replay emits every item at once on this thread, then posts a
                    // follow-up task after 500 ms if a playback timer exists.
                    if (playback.settings.values.instantReplay) {
                        for (item in playback.recording.items) {
                            playback.emit(item as PlaybackEntry)
                        }
                        playback.playbackTimer?.postDelayed(PlaybackTask(playback, 1), 500L)
                    } else {
                        // Timed replay runs on its own thread. The first message is scheduled at
                        // the recording's first timestamp, and only when the sensor recording has
                        // samples.
                        val thread = HandlerThread("playbackThread", -8)
                        thread.start()
                        playback.pbHandler = PlaybackHandler(playback, thread.looper, 3)
                        playback.playbackThread = thread
                        val sensorRecording = playback.recording.sensorRecording
                        val hasSamples =
                            if (sensorRecording != null) {
                                val samples = sensorRecording.samples as HashMap<*, *>?
                                samples != null && !samples.isEmpty()
                            } else {
                                false
                            }
                        if (hasSamples) {
                            playback.pbHandler?.sendEmptyMessageAtTime(0, playback.recording.firstTimestamp())
                        } else {
                            AppServices.getAppContext()
                        }
                    }
                }
            }
        }
    }

    /**
     * Stop and clean up listeners
     */
    fun stopSensorCollectors() {
        // Playback is torn down in reverse: the flag is cleared, pending messages are dropped, the
        // thread quits, the handlers are nulled and the wake lock is released. Then the three
        // providers and the step detector stop.
        val sim = findSensorLocationSource()
        if (sim != null) {
            synchronized(sim.playbackRunning) {
                if (sim.playbackRunning.get()) {
                    sim.playbackRunning.set(false)
                    val pbHandler = sim.pbHandler
                    pbHandler?.removeCallbacksAndMessages(null)
                    val playbackThread = sim.playbackThread
                    playbackThread?.quitSafely()
                    sim.pbHandler = null
                    val pbTimer = sim.playbackTimer
                    pbTimer?.removeCallbacksAndMessages(null)
                    sim.playbackTimer = null
                    val wakeLockToken = "simulation_run_lock"
                    CameraMetadataHolder
                        .getInstance()
                        .releaseWakeLock(
                            AppServices.getAppContext(),
                            wakeLockToken,
                        )
                    sim.playbackMap.clear()
                }
            }
        }
        locationProvider.stop()
        sensorProvider.stop()
        motionProvider.stop()
        // stepCounterDataSource must exist, so this method also depends on startTripDetection
        // having run.
        stepCounterDataSource.stopStepDetector(null)
    }

    /**
     * uc carries the end reason and the shortenStop flag; inContext is passed on to
     * TripEndNotifier. If crash analysis is still running, the shutdown is deferred and the method
     * returns early.
     */
    fun endTrip(uc: TripEndState, inContext: Boolean) {
        val data = JSONObject()
        data.put("trip_id", tripDataSource.tripId)
        data.put("reason", uc.reason.toString())
        data.put("spd_check_id", tripDataSource.speedCheck?.id ?: "")
        Analytics.getInstance().log(AnalyticsEvent2.trip_stop, data.toString())

        if (!AppServices.lazyDefaults.isForeground) {
            Analytics.getInstance().log(AnalyticsEvent2.foreground_state_change, "end trip: app is in background")
        } else {
            Analytics.getInstance().log(AnalyticsEvent2.foreground_state_change, "end trip: app is in foreground")
        }

        // The state goes to idle first. The crash branch below may then overwrite it with
        // crashDetectInProgress while the service stays up.
        resetRecordingState()

        // The end notification runs on the main looper, not on this thread.
        Handler(Looper.getMainLooper()).post(TripEndNotifier(inContext, this, uc))

        val helper = this.crashDetectionHelper
        // The end is delayed when validation is in progress or the drop analysis window has not
        // ended yet. For example, with a dropAnalysisEnd 5000 ms after the current
        // elapsedRealtime, the comparison is true and shutdown waits.
        if (helper != null && helper.detectionEnabled) {
            Analytics.getInstance().log(
                AnalyticsEvent2.debug,
                "crash - validation in progress = " + helper.crashDetectHelper.isValidationInProgress(),
            )
            Analytics.getInstance().log(
                AnalyticsEvent2.debug,
                "crash - drop analysys in progress = " +
                    (SystemClock.elapsedRealtime() <= helper.detectionCore.dropAnalysisEnd.get()),
            )
            if (helper.crashDetectHelper.isValidationInProgress() ||
                SystemClock.elapsedRealtime() <= helper.detectionCore.dropAnalysisEnd.get()
            ) {
                Analytics.getInstance().log(AnalyticsEvent2.debug, "driving - stop service crash in prgrss")
                val store = SecureStore.getInstance()
                synchronized(store.store) {
                    // Written under the store lock, as every other state change in this class is.
                    store.state = TripState.crashDetectInProgress
                }
                // The trip id for this log line comes from SecureStore, not from tripDataSource. A
                // JSON failure only prints a stack trace and the log still goes out.
                val data1 = JSONObject()
                try {
                    data1.put("trip_id", SecureStore.getInstance().getTripId())
                } catch (j: JSONException) {
                    j.printStackTrace()
                }
                // switch to the GPS provider to receive speed info
                val p = LocationProvider.GPS_PROVIDER
                // Only a LocationCollector can be switched. It is stopped before its provider
                // changes and restarted afterwards, so the new provider takes effect. Any other
                // provider keeps running unchanged.
                if (locationProvider is LocationCollector) {
                    val gpsProvider = locationProvider as LocationCollector
                    gpsProvider.stop()
                    gpsProvider.setProvider(p)
                    gpsProvider.start()
                }
                Analytics.getInstance().logWithLevel(AnalyticsEvent2.cd_delay_trip_end, 15, data1.toString())
                // start validation
                val validatingHelper = this.crashDetectionHelper
                if (validatingHelper != null) {
                    // Marks the helper as running while its lock is held, before the delayed
                    // callback is posted.
                    synchronized(validatingHelper.lock) {
                        validatingHelper.running.set(true)
                    }
                }
                val endHandlerHolder = endHandlerLazy.value
                // The configured delay in seconds becomes ms; for example, 120 s gives 120000 ms.
                // Because of the return, sensors and the service keep running until
                // CrashDelayCallback fires.
                val delay = TimeUnit.SECONDS.toMillis(config.detection.crashDelay.seconds)
                val crashDelayCallback = CrashDelayCallback(17, this)
                endHandlerHolder.handler.postDelayed(DelayedTask(1, crashDelayCallback), delay)
                return
            }
        }
        // Reached when crash detection is disabled or idle: the crash listeners stop first, then
        // the collectors and the end handler.
        this.crashDetectionHelper?.stopListening()
        stopSensorCollectors()
        // stop end delay handler and resources
        stopEndHandler()

        // A shortened stop needs both the flag on uc and a timeout of zero or more in this
        // recorder's config. The delay itself is read from the live config in AppServices.
        if (uc.shortenStop && this.config.detection.shortenStop.shortenTimeout >= 0) {
            CameraMetadataHolder
                .getInstance()
                .releaseAllWakeLocks()

            stopDataSources()
            Analytics.getInstance().log(
                AnalyticsEvent2.debug,
                "driving - stp service shrtn timeout , start detect",
            )

            // In this branch the service is not stopped here. DelayedTask(0, service) is posted on
            // the service's main handler after the timeout instead.
            val service = serviceHost as TripRecorderService
            val mS =
                TimeUnit.SECONDS.toMillis(
                    AppServices.configController.getConfig().detection.shortenStop.shortenTimeout,
                )

            // The wake lock lasts 5 ms longer than the delay; for example, a 60 s timeout gives
            // 60005 ms, so it outlives the posted task's due time.
            CameraMetadataHolder
                .getInstance()
                .acquireWakeLock(
                    service.applicationContext,
                    "lng_trp_wck_lck",
                    5 + mS,
                )

            service.mainHandler.postDelayed(
                DelayedTask(
                    0,
                    service,
                ),
                mS,
            )

            // Uploads are scheduled here because this branch skips stopRecordingService, which
            // would otherwise schedule them.
            if (SessionState.isLoggedIn()) {
                UploadScheduler.setBatchSize(50)
                UploadScheduler.scheduleTrips(ReplaceMode.KEEP)
                UploadScheduler.scheduleEvents(ReplaceMode.KEEP)
                UploadScheduler.scheduleLogs(ReplaceMode.KEEP)
            }
        } else {
            // The normal end: a full shutdown through stopRecordingService.
            stopRecordingService()
        }
    }

    /**
     * Drops every pending task on the lazily created end handler and quits its looper safely.
     * Accessing endHandlerLazy here creates the holder if nothing had created it yet.
     */
    fun stopEndHandler() {
        val handler = endHandlerLazy.value.handler
        handler.removeCallbacksAndMessages(null)
        val looper = handler.looper
        if (looper != null) {
            looper.quitSafely()
        }
        // the receiver is unregistered on a best-effort basis
        try {
            context.unregisterReceiver(localEventReceiver)
        } catch (e: Exception) {
            return
        }
    }

    /** The speed check found driving (TripStartDetector): recording starts. */
    fun onDrivingFound() {
        startTripRecording()
    }

    /** The speed check found no driving: the providers started for it stop. */
    fun clearSpeedCheck() {
        stopSensorCollectors()
    }

    /** The speed check found no driving: the end handler and its receiver go, as for a blocked start. */
    fun clearDetectors() {
        stopEndHandler()
    }

    /** The speed check found no driving (TripStartDetector): the service shuts down. */
    fun returnToIdle() {
        stopRecordingService()
    }

    /** The name trip detection uses for reportGpsState. */
    fun notifyState(p: GpsState) {
        reportGpsState(p)
    }

    /**
     * Reports GPS state p through a callback chain built around the last known location from the
     * client.
     */
    fun reportGpsState(p: GpsState) {
        val callback = MultiPurposeAdapter(9, p)
        val listener = SuccessLocationCallback(22, callback)
        val task = ValueWrapper()
        val apiClient = ClientFactory.createClient(this.context)
        // The request is sent only when location may be read (FileUtil.isAvailable); otherwise
        // nothing is reported.
        if (FileUtil.isAvailable(AppServices.getAppContext())) {
            // The completion listener receives the Task result once the last-location request
            // finishes.
            apiClient.lastLocation.addOnCompleteListener(MultiCallback2(task, 20, listener) as OnCompleteListener<Location>)
        }
    }

    /**
     * Creates the step and activity sources, stamps the start times and trip id, and loads the
     * previous end location. It then either starts recording at once or runs the gate checks and
     * the speed check.
     */
    fun startTripDetection() {
        // These are the only assignments of both sources, so every stop path requires this method
        // to have run first.
        this.stepCounterDataSource = ComponentRuntime(context, 5)
        this.activityRecognitionDataSource = ProxyHolder(context, 1)

        // Wall-clock, uptime and elapsed-realtime stamps are all taken here. The trip id is the
        // user id and the start ms joined by "_"; for example, user "u1" at 1000 gives "u1_1000".
        startState.startTime = System.currentTimeMillis()
        startState.uptime = SystemClock.uptimeMillis()
        startState.elapsedTime = SystemClock.elapsedRealtime()
        startState.tripId =
            AppServices.getUserData().getId() + "_" + startState.startTime
        val session = DriveSession(startState)
        tripDataSource = session
        // The stored value is comma-separated. A third field, when present, is parsed as a double
        // and truncated to int; with only two fields it is 0. For example, "10.5,20.25,7.9" gives
        // (10.5, 20.25, 7).
        val lastEndLocation =
            (AppServices.getStorageManager() as StorageManager)
                .getStoreString("la_tr_en", null)
        val lastStoredLocation =
            if (lastEndLocation != null) {
                val parts = lastEndLocation.split(",").toTypedArray()
                DrvLocation(
                    parts[0].toDouble(),
                    parts[1].toDouble(),
                    if (parts.size == 2) 0 else parts[2].toDouble().toInt(),
                )
            } else {
                null
            }
        session.lastEndLocation = lastStoredLocation

        val triggerType = startState.persistedState.config
        // Manual and simulation trips skip the gates and the speed check entirely and go straight
        // to recording.
        if (triggerType == TripState2.MANUAL || triggerType == TripState2.SIMULATION) {
            prepareDataCollector()
            startSensorCollectors()
            startTripRecording()
        } else {
            val store = SecureStore.getInstance()
            synchronized(store.store) {
                store.state = TripState.detectingTrip
            }
            // The speed-check id is "sp_" followed by the random UUID with its dashes removed,
            // uppercased in the default locale.
            val id = "sp_" +
                UUID
                    .randomUUID()
                    .toString()
                    .replace("-", "")
                    .uppercase(Locale.getDefault())
            val reason = startState.persistedState.config
            val lb = SpeedCheck(id, reason)

            val ssid = DeviceUtils.getWifiSsid(context)
            val bssid = DeviceUtils.getWifiBssid(context)
            // 1 when the current wifi (ssid, bssid) is in the saved list, otherwise 0.
            val isStaticWifi = if (AppServices.wifiListStore.isWifiSaved(ssid, bssid)) 1 else 0
            val blockReason = startState.persistedState.config
            val detectionConfig = config.detection
            val carConfig = detectionConfig.carTrips
            val carDropTimeout = carConfig.btCar.dropTimeout
            val staticWifiDropTimeout = carConfig.staticWifi.dropTimeout
            val speedCheckConfig = detectionConfig.speedCheck
            val defaultDropTimeout = speedCheckConfig.defaultDropTimeout
            val btDropTimeout = speedCheckConfig.btDropTimeout

            // The drop timeout depends on the trigger. BT_CAR always uses the car timeout; BT uses
            // btDropTimeout; anything else uses the default. For any trigger except BT_CAR, a
            // saved static wifi replaces that choice with the static-wifi timeout.
            var dropUniversalTimeout = carDropTimeout
            if (blockReason != TripState2.BT_CAR) {
                dropUniversalTimeout = if (blockReason == TripState2.BT) btDropTimeout else defaultDropTimeout
                if (isStaticWifi != 0) {
                    dropUniversalTimeout = staticWifiDropTimeout
                }
            }

            val speedStartData = JSONObject()
            val reasonText = reason.toString()
            try {
                speedStartData.put("reason", reasonText)
                speedStartData.put("dur", dropUniversalTimeout)
                // Wifi details are included only when wifi is enabled and connected (networkId not
                // -1); otherwise ssid and bssid are logged as "".
                val manager = context.applicationContext.getSystemService("wifi") as WifiManager
                var connectionInfo: WifiInfo? = null
                if (manager.isWifiEnabled) {
                    val info = manager.connectionInfo
                    if (info.networkId != -1) {
                        connectionInfo = info
                    }
                }
                val wifiInfo = JSONObject()
                val empty = ""
                wifiInfo.put("ssid", if (connectionInfo != null) connectionInfo.ssid else "")
                wifiInfo.put("bssid", if (connectionInfo != null) connectionInfo.bssid else "")
                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    wifiInfo.put("mac", if (connectionInfo != null) "00:00:00:00:00:00" else empty)
                }
                wifiInfo.put("is_stat", isStaticWifi)
                speedStartData.put("wifi_info", wifiInfo)
                speedStartData.put("spd_check_id", id)
            } catch (je: JSONException) {
                je.printStackTrace()
            }
            Analytics.getInstance().log(AnalyticsEvent2.speed_start, speedStartData.toString())

            // The gates are checked in order and the first one that fails sets blockedBy: app
            // alive, logged in, background activity allowed, airplane mode off, GPS on, recording
            // enabled, battery. canStart becomes true only when all of them pass.
            var blockedBy = StopReason.UNDEF
            var canStart = false
            if (!SessionState.isAppAlive()) {
                blockedBy = StopReason.APP_TERMINATION
            } else if (!SessionState.isLoggedIn()) {
                blockedBy = StopReason.LOGOUT
            } else if (ObservableBase.getConfigurator2().isBackgroundActivityPaused()) {
                blockedBy = StopReason.BG_DISABLED
            } else {
                var airplaneMode = false
                try {
                    // A missing airplane-mode setting is printed and treated as airplane mode off.
                    if (Settings.Global.getInt(context.contentResolver, "airplane_mode_on") == 1) {
                        airplaneMode = true
                    }
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                }
                if (airplaneMode) {
                    blockedBy = StopReason.AIRPLANE
                } else if (!BatteryUtils.isGpsEnabled(context)) {
                    blockedBy = StopReason.GPS_OFF
                } else if (ObservableBase.getConfigurator2().isTripRecordingEnabled()) {
                    // check battery
                    val tripConf = AppServices.configController.getConfig()
                    val cdConfig = tripConf.detection
                    var batteryLevel = 0
                    // Start is allowed on bypass, with the check disabled, with level ≥ threshold,
                    // when charging state is 1, or when the level reads -1. With threshold 15:
                    // level 10 and not charging blocks; level -1 passes through the last test.
                    // also() assigns the level only when that term is evaluated.
                    if (CommonUtilsBattery.getInstance().isBatteryCheckBypassed() ||
                        !cdConfig.lowBattery.enabled ||
                        BatteryUtils.getNativeBatteryPercent(context).also { batteryLevel = it } >= cdConfig.lowBattery.threshold ||
                        BatteryUtils.getChargingState(context) == 1 ||
                        batteryLevel == -1
                    ) {
                        canStart = true
                    } else {
                        // Only the low-battery block sends a geo update with its own reason,
                        // before blockedBy is set.
                        Store.triggerGeoUpdateWithReason(
                            AppServices.getAppContext(),
                            GpsState.LOW_BATTERY,
                        )
                        blockedBy = StopReason.LOW_BATTERY
                    }
                } else {
                    blockedBy = StopReason.SUSPENDED
                }
            }

            // Even before driving is confirmed, the collector is built and all sensors start, so
            // that data from the speed-check period is kept.
            if (canStart) {
                prepareDataCollector()
                startSensorCollectors()
                val detectionState = startState
                val tripSession = tripDataSource
                val detectionCallback = DetectionCallback(this)
                val location = locationProvider
                val detector = TripStartDetector(detectionState, location, tripSession, lb, detectionCallback)
                // endCallback and dropTimeout are set before any listener or receiver can call
                // into the detector.
                detector.endCallback = DetectionEndCallback(6, this)
                detector.dropTimeout = dropUniversalTimeout
                val analytics = detector.analytics
                Analytics.refresh()

                // The motion monitor and the location listener both feed the speed-check detector.
                detector.motionMonitor.start(context, MotionListener(detector))
                location.addListener(detector)

                // The following broadcasts don't require to be from an external sender.
                detector.localReceiver = TripStartReceiver(detector, 1)
                val filter = IntentFilter()
                filter.addAction("ge_en_tr")
                filter.addAction("u_m_s_s_d")
                filter.addAction("sdk_bg_exec_dis")
                filter.addAction("ACTIVITY_TRANSITION_EXIT")
                filter.addAction("car_bt_connected")
                filter.addAction("com.privilia.sdk.NETWORK_STATE")
                ContextCompat.registerReceiver(this.context, detector.localReceiver, filter, Context.RECEIVER_NOT_EXPORTED)

                // system broadcasts: airplane mode and wifi state
                detector.systemReceiver = TripStartReceiver(detector, 0)
                val systemFilter = IntentFilter()
                systemFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
                systemFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                // Airplane-mode and wifi-state broadcasts come from the system, so this receiver
                // is exported.
                ContextCompat.registerReceiver(this.context, detector.systemReceiver, systemFilter, Context.RECEIVER_EXPORTED)

                detector.watchdogRunnable = SpeedCheckTimeoutTask(detector, 0)

                val detectorConfig = detector.config
                val walkingDetector = WalkingDetector(detectorConfig, Analytics.getInstance())
                detector.walkingDetector = walkingDetector
                // Unlike the end detector, which uses detectorCallback.stepSource(), this walking
                // detector is attached to stepCounterDataSource directly.
                walkingDetector.attach(stepCounterDataSource)
                detector.walkingDetector.listener = DetectionCallback(detector)

                val loggedData = JSONObject()
                loggedData.put("action", "start")
                loggedData.put("status", "not_detected")
                analytics.log(AnalyticsEvent2.step_detector, loggedData.toString())

                // The step detector is started after its start is logged. stopSensorCollectors
                // stops it again.
                stepCounterDataSource.startStepDetector()
                // Speed samples and the elapsed start time are reset for this speed check.
                detector.speedSamples = SpeedSampleList()
                detector.startElapsed = SystemClock.elapsedRealtime()

                val deviceTriggerReason = detectionState.persistedState.config
                val commonConfig = detectorConfig.detection
                val bleCarRecordImmediately = commonConfig.carTrips.btCar.recordImmediately
                val watchdogTimeout = commonConfig.speedCheck.watchdogTimeout
                // BT_CAR triggers use the car's record-immediately value; all other triggers use
                // the speed-check watchdog timeout.
                detector.recordImmediatelyTimeout =
                    if (deviceTriggerReason == TripState2.BT_CAR) {
                        bleCarRecordImmediately.toLong()
                    } else {
                        watchdogTimeout.toLong()
                    }

                // The car scan runs only for a plain BT trigger while not on a saved static wifi,
                // and only when scanning is enabled in the live config.
                if (detectionState.persistedState.config == TripState2.BT && isStaticWifi == 0) {
                    // scan for the car's bluetooth device
                    if (AppServices.configController.getConfig().detection.carTrips.btCar.scanEnabled) {
                        BluetoothScanner.shared.scan(
                            this.context,
                            CarScanCallback(
                                1,
                                detector,
                            ),
                        )
                    }
                }

                // Logs the start step of the speed_check flow.
                EventLogger.logFlow(
                    this.context,
                    detectorConfig,
                    SessionType.speed_check,
                    FlowStep.start,
                    null,
                )
                // Pending messages are cleared first, so only one watchdog is queued. It fires
                // after dropTimeout seconds, for example 180 s = 180000 ms, under the token
                // "td_watchdog".
                val timeout = detector.dropTimeout
                val watchdogHandler = detector.handler
                watchdogHandler.removeCallbacksAndMessages(null)
                HandlerCompat.postDelayed(
                    watchdogHandler,
                    detector.watchdogRunnable,
                    "td_watchdog",
                    TimeUnit.SECONDS.toMillis(timeout),
                )
            } else {
                // trip start blocked: report the false alarm
                FalseAlarmReporter.report(
                    startState.persistedState.config,
                    blockedBy,
                    AnalyticsEvent2.speed_stop_false_alarm,
                    null,
                    lb,
                )

                // The false alarm is reported with the first failed gate. The end handler is then
                // cleared and the service shuts down without any collector having been built.
                stopEndHandler()

                stopRecordingService()
            }
        }
    }

    /**
     * Holds the state reset so that it can be called without a recorder instance.
     */
    companion object {
        /**
         * Cleanup the recording state after the trip ended
         */
        @JvmStatic
        fun resetRecordingState() {
            // Returns the global state to idle and clears the listener (the trip id) under the
            // store lock. Both endTrip and stopRecordingService call it.
            val store = SecureStore.getInstance()
            synchronized(store.store) {
                store.state = TripState.idle
                synchronized(store.store) { store.listener = null }
            }
        }
    }
}
