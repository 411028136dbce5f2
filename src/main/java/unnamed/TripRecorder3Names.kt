package unnamed

// TripRecorder3 names some classes of the trip recording by other names than the files that
// declare them; these aliases join the two.

/** The dump series of one sensor stream of the all-sensors collector. */
typealias SensorDumpBuffer = SampleSeries

/** The speed check that runs before a trip start is confirmed. */
typealias SpeedCheck = SessionTimer

/** A live streaming listener on one sensor of the trip. */
typealias StreamingSensorListener = SensorSink

/** The app's file storage, cleared of temporary content when a recorder starts. */
typealias FileSystemManager = FileStorage

/** The periodic end-of-trip check run on the detector's end handler. */
typealias DetectorTask = TaskRunnable3

/** Ends the recorded trip on the app's stop broadcasts and on airplane mode. */
typealias TripEndReceiver = LocationReceiver

/** Holds the recorder that a trip detector hands the ended trip to. */
typealias TripEndListener = TraceWrapper

/** What a trip detector is handed of its recorder. */
typealias DetectorCallback = TripEndDispatcher

/** A step of a logged flow (start, end...). */
typealias FlowStep = ConnectionState

/** Feeds one sensor stream into its dump series of the all-sensors collector. */
typealias SensorBufferListener = SensorRecorder

/** Takes one CPU load sample on the recorder's timer. */
typealias CpuSampleTask = SensorSamplingTask

/** The last 600 speed samples of a speed check. */
typealias SpeedSampleList = SlidingWindowCounter

/** Whether activity detection runs during a trip. */
typealias DetectionPhase = TripDetectionReason

/** The recorder's test-data collector (role 22 of GeoTripManager), handed to the data and crash collectors. */
typealias Store = GeoTripManager

/** A stored string of the app's plain storage, or defaultValue. */
fun StorageManager.getStoreString(key: String, defaultValue: String?): String? = getString(key, defaultValue)

/** The id of the trip being recorded, which startTripRecording keeps in the store's listener. */
fun SecureStore.getTripId(): String? = listener as String?

/** Logs an event with a level code. */
fun Analytics.logWithLevel(event: AnalyticsEvent2, level: Int, details: String) = log(event, level, details)

/** The signed-in user's id as text, which starts every trip id ("<user id>_<start millis>"). */
fun MultiRoleAdapter.getId(): String = getUserId().toString()

/** The app's Rx background scheduler, the IO scheduler ProviderRegistry keeps. */
object SchedulerHolder {
    @JvmStatic
    val background: io.reactivex.Scheduler
        get() = ProviderRegistry.defaultProvider
}

/** The step counter's stream of step events (ComponentRuntime kind 5's source): an RxJava Observable that complete() ends. */
typealias SensorStream = StepEventSink

fun <T> io.reactivex.Observable<T>.subscribeOnScheduler(scheduler: io.reactivex.Scheduler): io.reactivex.Observable<T> =
    subscribeOn(scheduler)

fun <T> io.reactivex.Observable<T>.observeOnScheduler(scheduler: io.reactivex.Scheduler): io.reactivex.Observable<T> =
    observeOn(scheduler)

/** The step subscriptions a step collector disposes of when it stops. */
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable

/** Observes the step stream with the next, error and completion handlers, as Observable.subscribe(a, b, c) does. */
fun StepObserver(
    onNext: io.reactivex.functions.Consumer<in Any?>,
    onError: io.reactivex.functions.Consumer<in Throwable>,
    onComplete: io.reactivex.functions.Action,
): io.reactivex.internal.observers.LambdaObserver<Any?> =
    io.reactivex.internal.observers.LambdaObserver(onNext, onError, onComplete, io.reactivex.internal.functions.Functions.emptyConsumer())

/** The crash detection's source of GPS history and settings: the recorder's trip detector. */
val TripRecorder2.crashDataSource: TripDetector get() = coreManager

/** The detector's GPS speed ring, which the crash checks read as their speed sampler. */
val TripDetector.locationHistory: SpeedSampler get() = gpsCore

/** The crash detection reads its GPS speed ring (speedSampler) under this name too. */
var CrashDataCollector.locationHistory: SpeedSampler
    get() = speedSampler
    set(value) { speedSampler = value }

/** The core config the detector runs with. */
val TripDetector.settingsHolder: TripConfig2 get() = config

/** The app config, which holds the crash detection's params. */
val TripConfig2.crashSettings: AppConfig get() = appConfig

/** The crash params: AppConfig's settings.tripParams. */
val AppConfig.config: ConfigSection get() = settings
val ConfigSection.params: Map<*, *> get() = tripParams

// The crash metadata's sensor entries, under the names TripRecorder3 sets them by.
fun com.privilia.intsdk.model.crash.Metadata.setAccelerometer(accel: com.privilia.intsdk.model.crash.SensorMetadata) = setAccel(accel)
fun com.privilia.intsdk.model.crash.Metadata.setBarometer(baro: com.privilia.intsdk.model.crash.SensorMetadata) = setBaro(baro)
fun com.privilia.intsdk.model.crash.Metadata.setGyroscope(gyro: com.privilia.intsdk.model.crash.SensorMetadata) = setGyro(gyro)

/** The elapsedRealtime deadline of the running drop (deceleration) analysis, which CrashDetectionHelper
 * sets and CrashDecisionTask clears in pendingCount. */
val CrashDataCollector.dropAnalysisEnd: java.util.concurrent.atomic.AtomicLong get() = pendingCount

/** A detected crash is being sent and validated with the server until endCrashProcessing. */
fun CrashManager.isValidationInProgress(): Boolean = isSending()

/** The time the Bluetooth device connected (the start entry's before_trip record reads it). */
internal fun com.privilia.core.data.device.bt.BTDeviceData.connectionTime(): Long = time

/** A recorded sample that playback hands to SensorLocationSource.emit. */
typealias PlaybackEntry = EventBase

/** The samples a recorded trip plays back. */
val TripData.items: java.util.LinkedList<EventBase> get() = samples

/** A run's settings as the playback reads them: its persisted run options. */
val TripStartState.values: PersistedState get() = persistedState

/** The run option that replays the whole recording at once (TripSettings.enabled, the only one the sample routing does not read). */
val PersistedState.instantReplay: Boolean get() = isEnabled

/** The receiver of the Bluetooth service-connection notice ("com.privilia.core.b_t_s_c_n"): DispatchingReceiver kind 8. */
typealias BtStateReceiver = DispatchingReceiver

/**
 * The detector's stop state is its motion state (TripDetector2.motionState): both start in StopDetection with no
 * last move. The last move and the phase are the motion state's lastMoveAt and lastAction.
 */
val TripDetector2.stopState: MotionState
    get() = motionState

var MotionState.lastMoveTime: Long
    get() = lastMoveAt
    set(value) {
        lastMoveAt = value
    }

/** When the current stop candidate began (the motion state's stopStartMs); 0 while there is none. */
var MotionState.stopCandidateTime: Long
    get() = stopStartMs
    set(value) {
        stopStartMs = value
    }

/** The time of the last fix seen, which the recorder anchors at the detection start before any fix comes. */
var MotionState.startTime: Long
    get() = lastSeenMs
    set(value) {
        lastSeenMs = value
    }

var MotionState.phase: DetectionPhase
    get() = lastAction
    set(value) {
        lastAction = value
    }

/**
 * The walking detector is ReportBuilder's kind 18: built on the trip config's step settings, it subscribes to the
 * step source (attach) and tells its listener (the builder's extra) when the step rate shows walking.
 */
typealias WalkingDetector = ReportBuilder

fun ReportBuilder.attach(stepSource: ComponentRuntime) = subscribe(stepSource)

var ReportBuilder.listener: DetectionListener?
    get() = extra as DetectionListener?
    set(value) {
        extra = value
    }

/** A step stream consumer: ResultConsumer2 hands each value (kind 14) or error (kind 15) to its handler. */
typealias StepConsumer = ResultConsumer2

/** The trip's handler of the step stream: kind 0 takes its events into the step collector's sessions, kind 1 its error. */
typealias StepCallback = TripTimerHandler

/** The step stream's completion action: MultiTaskHandler, as the walking detector's own step subscription uses it. */
typealias StepCompleteAction = MultiTaskHandler

/**
 * The transportation mode the user picked (DrivingFragment keeps it in the shared SecureStore's holder); a new
 * recording starts it over at NONE.
 */
var SecureStore.eventCategory: VehicleType?
    get() = holder as VehicleType?
    set(value) {
        holder = value
    }

/** The start check's false alarm report: the trip start and stop reasons sent with the speed check's figures. */
object FalseAlarmReporter {
    @JvmStatic
    fun report(startReason: TripState2, stopReason: StopReason, event: AnalyticsEvent2, stats: TripStats?, speedCheck: SessionTimer?) =
        CommonUtils2.sendLocationEvent(startReason, stopReason, event, stats, speedCheck)
}

/** The car scan's callback (BtScanResultHandler's detector role): matches the devices found against the stored car list. */
typealias CarScanCallback = BtScanResultHandler

/** The app-wide Bluetooth scanner. */
val BluetoothScanner.shared: BluetoothScanner get() = this

/**
 * Scans for Bluetooth devices and tells the callback what was found when the scan stops. The classic discovery is
 * stopped after the same 5 s that the scanner's BLE scan runs, so both results come in together.
 */
fun BluetoothScanner.scan(context: android.content.Context, callback: DeviceFoundCallback) {
    synchronized(consumers) {
        if (!consumers.contains(callback)) consumers.add(callback)
    }
    startScan(context, 5000L)
}

/** A step of a detection flow in the Bluetooth connection log. */
fun Logger2.logFlow(context: android.content.Context, config: TripConfig2, sessionType: SessionType, step: FlowStep, tripId: String?) =
    log(context, config, sessionType, step, tripId)

/** The brands device manager's research module (TripRecorder3 starts its collector with the trip). */
fun ProxyHolder.researchModule(): ProxyHolder = this

fun ProxyHolder.getCollector(): MotionTracker? = researchCollector

/** The activity-recognition source's event stream (ProxyHolder's activity role keeps it in secondary, a ServiceState). */
val ProxyHolder.source: Any? get() = secondary
