/*
 * Chooses between a fused and a system location source, and between a passive and a GPS provider.
 * It forwards each location to a listener and starts or stops updates. start posts a task to the
 * main thread only when GPS was available and both location permissions are granted. stop releases
 * the source, clears pending fused-mode state and adds the current provider's elapsed time to the
 * tracker's totals.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.core.content.ContextCompat.checkSelfPermission as checkPermission

/**
 * Выбирает провайдер локации (GPS или пассивный), запускает и останавливает обновления.
 */
internal class LocationUpdater(
    private val context: Context,
    @JvmField val useFusedApi: Boolean,
    private val listener: LocationChangeListener
) {
    private val handler: Handler

    @JvmField val passiveLocationTracker: UsageTracker

    private var locationEnabled: Boolean
    @JvmField var currentProvider: LocationProvider

    @JvmField val locationSource: LocationDataSource
    @JvmField val locationClient: PassiveLocationController

    init {
        handler = Handler(Looper.getMainLooper())
        locationEnabled = true
        // Fused mode starts on the passive provider; otherwise GPS is used.
        currentProvider = if (useFusedApi)
            LocationProvider.PASSIVE_PROVIDER
        else
            LocationProvider.GPS_PROVIDER
        passiveLocationTracker = UsageTracker(this)
        // The source is chosen by a global API setting rather than by useFusedApi, so the two
        // choices can differ.
        locationSource = if (ProviderApi.LOCATION_API == ProviderApi.FUSE_API) {

            FusedLocationSource(context)
        } else {
            LocationManagerSource().apply {
                locationManager = context.getSystemService("location") as LocationManager
            }
        }
        // locationEnabled is decided once here; start and stop do nothing if GPS was unavailable
        // at construction.
        locationEnabled = locationSource.isAvailable(LocationProvider.GPS_PROVIDER)
        locationClient = PassiveLocationController(
            context,
            DeviceStore(15, this), if (useFusedApi)
                LocationProvider.PASSIVE_PROVIDER
            else
                LocationProvider.GPS_PROVIDER
        )
    }

    /**
     * Передает новую локацию слушателю и, при useFusedApi, накапливает ее в locationClient
     */
    fun locationResult(location: Location) {
        listener.onLocationChanged(location)
        if (useFusedApi) {
            val locationClient = locationClient
            synchronized(PassiveLocationController.LOCK) {
                locationClient.pendingLocations!!.add(location)
                // Reaching exactly two pending locations releases the switch lock; later additions
                // do not trigger it again unless the list is cleared and refills.
                if (locationClient.pendingLocations!!.size == 2) {
                    locationClient.releaseSwitchLock(false)
                }
            }
            locationClient.lastLocation = location
        }
    }

    /**
     * Проверяет разрешения и запускает обновление локации в главном потоке
     */
    fun start() {
        if (locationEnabled &&
            checkPermission(
                context,
                "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
            && checkPermission(
                context,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            handler.post(DispatchTask(0, this))
        }
    }

    /**
     * Отключает обновление локации во всех вариантах (включая FLP)
     */
    fun stop() {
        if (locationEnabled) {
            locationSource.release()
            //для FLP остановим обновление
            if (useFusedApi) {
                val locationClient = locationClient
                // Clearing under the same lock that locationResult uses keeps a concurrent add
                // from interleaving with the clear.
                synchronized(PassiveLocationController.LOCK) { locationClient.pendingLocations?.clear() }
                locationClient.lastLocation = null
                // Removing every callback and message drops anything still queued on the
                // controller's handler.
                locationClient.handler.removeCallbacksAndMessages(null)
            }
            // учитываем время работы текущего провайдера
            val tracker = passiveLocationTracker
            val owner = tracker.tracker
            if (owner != null) {
                if (owner.currentProvider == LocationProvider.PASSIVE_PROVIDER) {
                    // Adds elapsedRealtime minus passiveCount to passiveTimeMs. For example,
                    // passiveCount 1000, now 4000 and total 500 give 3500 ms.
                    tracker.passiveTimeMs = SystemClock.elapsedRealtime() - tracker.passiveCount + tracker.passiveTimeMs
                } else {
                    tracker.activeTimeMs = SystemClock.elapsedRealtime() - tracker.activeCount + tracker.activeTimeMs
                }
            }
        }
    }
}
