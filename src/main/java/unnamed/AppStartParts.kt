package unnamed

import android.content.Context
import com.privilia.bestdriver.data.model.VehicleData

/*
 * The parts AppCoordinator.initialize (the app's start) builds that no other file reads yet, and its names for
 * classes the tree has under other names.
 */

/** The stores' multi-role adapter (kind 5: the stack-address answer of the phone sign-in; kind 11: a set). */
typealias MultiService = MultiRoleAdapter

/** The odometer readings API over the network manager (RemoteSource kind 11). */
typealias ApiAdapter = RemoteSource

/** The upload store's request composer (kind 6 over the preference store). */
typealias StoreModule = RequestComposer

/** The logger part in AppCoordinator.mapReady: the odometer reading PUT's parser (kind 5). */
typealias LogFormatter = OdometerApi

/** The API clients' back-off policy; kind 9 is the only one the app start makes, the policy RetryPolicy is. */
fun RetryPolicy(kind: Int): RetryPolicy = RetryPolicy()

/**
 * Registers the odometer repository the app start built with the SDK coordinator (FeatureFlags3's instance, the one
 * initialize runs on): its odometer calls (getOdometerReadings, fetchOdometerReadings) read it from odometerRepo.
 */
fun AppUtils.register(repository: SharedHolder2) {
    FeatureFlags3.getInstance().odometerRepo = repository
}

/** The app's event store (AppServices.eventStore). */
class EventStore

/** The composer of the upload store's requests, over the preference store (kind 6). */
class RequestComposer(@JvmField val kind: Int, @JvmField val preferences: StorageManager?)

/** The app start's storage step: the app-private folders (AppServices.fileSystemManager) are set up once. */
object Bootstrap {
    @JvmStatic
    fun initialize() {
        if (AppServices.fileSystemManager == null) {
            val storage = FileStorage()
            storage.initialized = storage.init(AppServices.getAppContext())
            AppServices.fileSystemManager = storage
        }
    }
}

/** The app's notification channels (ChannelUtil makes them); prepare hands back the factory before each one. */
object NotificationChannels {
    @JvmStatic
    fun prepare(): NotificationChannels = this
}

/** The app's connectivity helper: the application context and the listener (RequestHandler kind 9) it was made with. */
class ConnectivityHelper(@JvmField val context: Context, @JvmField val listener: RequestHandler)

/**
 * The user's vehicles as the app start hands them to the coordinator (AppCoordinator.discountWithSupport, kind 11),
 * which fetchOdometerReadings reads as a List<VehicleData>: a live view of the vehicles the vehicle store holds now
 * (none while it holds none).
 */
class LogFilter(@JvmField val kind: Int) : AbstractList<VehicleData>() {
    private fun vehicles(): List<VehicleData> =
        ServiceLocator.getSecureStorage().getVehicles()?.filterNotNull() ?: emptyList()

    override val size: Int get() = vehicles().size

    override fun get(index: Int): VehicleData = vehicles()[index]
}

/** The log's store: the preference store it keeps its state in. */
class LogStorage(@JvmField val preferences: StorageManager?)

/**
 * What the app start keeps in AppCoordinator's view (the coordinator's odometer-readings stream, which the car screen
 * observes and redraws on): each vehicle's readings as a fetch stored them (CallbackTask kind 26 posts them). The
 * context and the upload store are held as given.
 */
class LogUploader(@JvmField val context: Context, @JvmField val uploadStore: DelegateHolder) : EventBuffer<Any?>()

/**
 * A request's answer with the tag it went out under: kind 14 is the stack-address request of the phone sign-in
 * (owner = the presenter, tag = the phone number; the MultiService(5) it is wrapped in reads it as a LoginRequest),
 * kind 15 a vehicle's odometer readings fetch (owner = the DelegateHolder kind 15 that keeps them, tag = the vehicle
 * id). The flag is held as given (both callers pass false).
 */
class TaggedCallback(@JvmField val kind: Int, owner: Any?, tag: Any?, @JvmField val flag: Boolean) :
    LoginRequest(owner, tag), HttpResponseCallback {

    override fun onResult(result: UploadResult) {
        if (kind == 15) {
            (presenter as DelegateHolder).onOdometerReadings(address as String, result)
        }
    }
}
