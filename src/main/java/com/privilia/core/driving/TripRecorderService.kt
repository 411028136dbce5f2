/*
 * Runs trip recording as an Android service: onStartCommand refuses to start while a trip is being
 * recorded, detected or crash-checked, and otherwise reads the run configuration from the intent,
 * builds a recorder and starts it. createRecorder picks location, sensor, event and
 * external-device sources by drive mode, using simulated sources in simulation mode. The trip
 * state in SecureStore is read and reset under the lock of its store object, and onDestroy clears
 * the recorder's started flag.
 */
package com.privilia.core.driving

import android.content.Intent
import android.os.Handler
import android.os.Looper
import unnamed.Analytics
import unnamed.AnalyticsEvent2
import unnamed.AppServices
import unnamed.BitFlags
import unnamed.BleDevice
import unnamed.BleTagManager
import unnamed.CameraPhotoHelper
import unnamed.ClientCallback
import unnamed.ComponentRuntime
import unnamed.DeviceFactory
import unnamed.DeviceList
import unnamed.DeviceModule
import unnamed.Dispatcher
import unnamed.DriveMode
import unnamed.JsonReader2
import unnamed.LocationProvider2
import unnamed.MockLocationService
import unnamed.MultiRoleAdapter
import unnamed.PackageHelper
import unnamed.PersistedState
import unnamed.SecureStore
import unnamed.SensorLocationSource
import unnamed.SheetCallbacks2
import unnamed.StateHolder
import unnamed.StringFormat
import unnamed.TripRecorder3
import unnamed.TripService
import unnamed.TripStartState
import unnamed.TripState
import unnamed.address
import unnamed.simulator
import unnamed.vehicles

class TripRecorderService : MockLocationService(), TripService {

    /**
     * Assigned only in onStartCommand, so onDestroy checks isInitialized before touching it.
     */
    private lateinit var recorderExecutor: TripRecorder3
    val mainHandler = Handler(Looper.getMainLooper())

    private var runConfiguration: PersistedState? = null

    fun createRecorder(startState: TripStartState): TripRecorder3 {

        Analytics.getInstance().log(AnalyticsEvent2.develop, "driving - srv rec create")

        val context = applicationContext

        val config = AppServices.configController.getConfig()
        val storageManager = AppServices.storageManager
        val brandsDeviceManager = AppServices.brandsDeviceManager

        val locationProvider: LocationProvider2
        val sensorProvider: ClientCallback
        val eventsProvider: SheetCallbacks2

        val externalDeviceManager: BleTagManager

        val tripFileManager = AppServices.tripDataExporter
        val networkManager = AppServices.networkManager

        val runConfig = startState.persistedState

        // Every branch must assign all four providers, because they are passed to the recorder
        // after the when.
        when (runConfig.lastSync) {
            DriveMode.RIDE -> {
                val providers = CameraPhotoHelper.createLocationProvider(context, startState)

                locationProvider = providers.locationProvider
                sensorProvider = providers.sensorProvider
                eventsProvider = providers.eventsProvider

                externalDeviceManager = providers.externalDeviceManager

            }
            // Builds its providers the same way as RIDE.
            DriveMode.MANUAL -> {
                val providers = CameraPhotoHelper.createLocationProvider(context, startState)

                locationProvider = providers.locationProvider
                sensorProvider = providers.sensorProvider
                eventsProvider = providers.eventsProvider


                externalDeviceManager = providers.externalDeviceManager
            }
            DriveMode.SIMULATION -> {
                // Throws NullPointerException if no simulated data is loaded before a simulation
                // run.
                val simulatedData = BitFlags.simulatedData!!

                val dispatcher = Dispatcher(startState, 20, context)
                val simulationSource = SensorLocationSource(startState, simulatedData, dispatcher)


                locationProvider = simulationSource
                // Each flag decides whether the simulation source also serves as the sensor or
                // event provider; when false a separate provider object is built instead.
                sensorProvider = if (runConfig.isVisible) simulationSource else StateHolder(context, 12)
                eventsProvider = if (runConfig.hasAlerts) simulationSource else ComponentRuntime(startState, PackageHelper(context, false))


                val tag: BleTagManager

                // When locked, the tag manager sees only devices made from the simulated vehicles
                // rather than the one from the device factory.
                if (runConfig.isLocked) {

                    val deviceList = DeviceList()
                    deviceList.devices = ArrayList<BleDevice>()

                    var i = 0
                    val sensorsSimulator = simulatedData.simulator

                    if (sensorsSimulator != null) {
                        for (entry in sensorsSimulator.vehicles.entries) {
                            // The counter is incremented before use, so vehicles are numbered from
                            // 1; with no simulator the list stays empty.
                            deviceList.devices.add(BleDevice(0, 0, "simulated", entry.value.id,
                                    "", "", StringFormat.formatIndexed(++i, "Simulated vehicle "),
                                    entry.value.address))
                        }
                    }

                    val adapter = MultiRoleAdapter(4, simulationSource)
                    tag = BleTagManager(context, deviceList, adapter)

                } else {
                    tag = (DeviceModule.getInstance().deviceFactory as DeviceFactory).createBleTagManager(context)
                }

                externalDeviceManager = tag
            }
        }



        // The service passes itself as the last argument.
        return TripRecorder3(
                context, config, tripFileManager, storageManager, networkManager, brandsDeviceManager,
                eventsProvider, locationProvider, sensorProvider, externalDeviceManager,
                this)
    }

    override fun onCreate() {
        super.onCreate()
        JsonReader2.getInstance().init(applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The flag is cleared only if onStartCommand ever built a recorder.
        if (::recorderExecutor.isInitialized) recorderExecutor.started.set(false)
        val tripStateStore = SecureStore.getInstance()
        // Locking on store.store, as the crash-detect check in onStartCommand does, makes the
        // state check and reset one step against other code holding that lock.
        synchronized(tripStateStore.store) {
            if (!tripStateStore.isRecordingTrip()) {
                tripStateStore.state = TripState.idle
            }
        }

        Analytics.getInstance().log(AnalyticsEvent2.debug, "driving - service destroy")
    }

    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // If any of these is active, the request is only logged and no recorder is built or
        // started.
        if (SecureStore.getInstance().isRecordingTrip() ||
                SecureStore.getInstance().isDetectingTrip() ||
                SecureStore.getInstance().let { store ->
                    synchronized(store.store) { store.state == TripState.crashDetectInProgress }
                }) {

            // The reason follows the order of the check: recording wins over detecting, and crash
            // detect is named only when neither is true.
            val reason = if (SecureStore.getInstance().isRecordingTrip()) "in trip" else
                if (SecureStore.getInstance().isDetectingTrip()) "speed check" else
                    "crash detect"

            Analytics.getInstance().log(AnalyticsEvent2.debug, "trip recorder already running, reason: $reason")

            // START_NOT_STICKY tells Android not to recreate the service after it is killed unless
            // another start command arrives.
            return START_NOT_STICKY
        }

        // The extra must be present and be a PersistedState, or the cast throws before any
        // recorder is created.
        runConfiguration = intent.getSerializableExtra("trp_run_cngf_key") as PersistedState
        // The cast already proved the value non-null, so this assertion cannot fail.
        val startState = TripStartState(runConfiguration!!)

        recorderExecutor = createRecorder(startState)
        // The recorder is stored before beginStart, so onDestroy can clear its started flag while
        // starting is under way.
        recorderExecutor.beginStart(startState)

        return START_NOT_STICKY
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
