package unnamed

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.privilia.core.storage.database.DrvAppDataBase

// Application-wide access to lazily created services.
object ServiceLocator {

    /**
     * Each service is built by its factory on first access and then reused, and Kotlin's default
     * lazy initializes under a lock.
     */
    val queueStorageLazy = lazy(ComponentFactory(23))

    val deviceFingerprintLazy = lazy(ComponentFactory(25))

    val preferenceStoreLazy = lazy(ComponentFactory(26))

    val eventBusLazy = lazy(ComponentFactory(27))

    val analyticsLazy = lazy(ComponentFactory(28))

    val certificateProviderLazy = lazy(ComponentFactory(29))

    val configRepositoryLazy = lazy(ModuleFactory(0))

    val loggerLazy = lazy(ModuleFactory(1))

    val retryPolicyLazy = lazy(ModuleFactory(2))

    val eventValueFeederLazy = lazy(ModuleFactory(3))

    val apiServiceLazy = lazy(ModuleFactory(4))

    val systemInfoCollectorLazy = lazy(ModuleFactory(5))

    val appStatusLazy = lazy(ModuleFactory(6))

    val deviceSignerLazy = lazy(ModuleFactory(7))

    val tripDatabaseLazy = lazy(ModuleFactory(8))

    val tripApiServiceLazy = lazy(ModuleFactory(9))

    val riskApiServiceLazy = lazy(ModuleFactory(10))

    val tripStorageRepositoryLazy = lazy(ModuleFactory(11))

    val referralApiServiceLazy = lazy(ModuleFactory(12))

    val referralRepositoryLazy = lazy(ComponentFactory(24))

    val storageLazy = lazy(ComponentFactory(30))

    val dataSyncDispatcherLazy = lazy(ComponentFactory(31))

    val distractionDataSyncLazy = lazy(ComponentFactory(32))

    @JvmField
    val agentDataSyncLazy = lazy(ComponentFactory(33))

    val discountPreviewLazy = lazy(ComponentFactory(34))

    /** The discount preview's lazy under the name DriverListViewModel reads. */
    @JvmField
    val discountPreviewRepository = discountPreviewLazy

    /** The discount preview's lazy under the name ProfileViewModel reads its preview source by. */
    @JvmField
    val lazyOwner = discountPreviewLazy

    val valueHolderLazy = lazy(ComponentFactory(35))

    @JvmField
    val holderLazy = lazy(ComponentFactory(36))

    val vehicleDataSyncLazy = lazy(ComponentFactory(37))

    /**
     * These are app-wide mutable maps that keep insertion order.
     */
    val clientCache = LinkedHashMap<Any, Any>()
    val listenerMap = LinkedHashMap<Any, Any>()

    @JvmStatic
    fun getJobScheduler(): DeviceStore {
        // An existing CoreHelper.altInstance is reused, so a new one is created only when it is
        // unset.
        if (CoreHelper.altInstance == null) {
            CoreHelper.altInstance = CoreHelper(1)
        }
        val helper = CoreHelper.altInstance
        // Locking on the DeviceStore class means threads that enter it see one shared instance.
        return synchronized(DeviceStore::class.java) {
            if (DeviceStore.companion == null) {
                DeviceStore.companion = DeviceStore(0, helper)
            }
            DeviceStore.companion!!
        }
    }

    // Clears the service's data only if it has already been created.
    fun clearLazyData(lazyValue: Lazy<*>) {
        // This check avoids building a service just to clear it, and the value must implement
        // ClearData or the cast throws.
        if (lazyValue.isInitialized()) {
            val value = lazyValue.value
            (value as ClearData).clear()
        }
    }

    /**
     * Each getter casts its lazy value, so a factory producing another type fails here with
     * ClassCastException.
     */
    fun getDeviceSigner(): DeviceSigner = deviceSignerLazy.value as DeviceSigner

    @JvmStatic
    fun getLogger(): EnrollmentUrls = loggerLazy.value as EnrollmentUrls

    fun getTripStorageRepository(): TraceWrapper = tripStorageRepositoryLazy.value as TraceWrapper

    fun getEventBus(): AppEventBus = eventBusLazy.value as AppEventBus

    @JvmStatic
    fun getPreferenceStore(): StorageManager = preferenceStoreLazy.value as StorageManager

    fun getEventValueFeeder(): EventValueFeeder = eventValueFeederLazy.value as EventValueFeeder

    fun getQueueStorage(): QueueStorage = queueStorageLazy.value as QueueStorage

    @JvmStatic
    fun getAppStatus(): LocaleProvider = appStatusLazy.value as LocaleProvider

    @JvmStatic
    fun getRetryPolicy(): NetworkStatus = retryPolicyLazy.value as NetworkStatus

    fun getConfigRepository(): CoreRepository = configRepositoryLazy.value as CoreRepository

    fun getTripDatabase(): DrvAppDataBase = tripDatabaseLazy.value as DrvAppDataBase

    /** The store of the synced record lists. */
    @JvmStatic
    fun getStorage(): LocalStorage = storageLazy.value as LocalStorage

    /** The synced vehicles of the enrollment. */
    @JvmStatic
    fun getSecureStorage(): VehicleDataSyncManager = vehicleDataSyncLazy.value as VehicleDataSyncManager

    /** What the synced repositories hand their sync requests to. */
    @JvmStatic
    fun getDataSyncDispatcher(): DataSyncDispatcher = dataSyncDispatcherLazy.value as DataSyncDispatcher

    /** The trips list of the trips tab (the trip history screen and the route drawing read it). */
    @JvmStatic
    fun getTimeProvider(): ItemRepository = TripDataProvider.repository()

    /** The driver's discounts (the synced repository of ServiceLocator's kind-28 lazy). */
    @JvmStatic
    val analytics: DiscountsSync
        get() = analyticsLazy.value as DiscountsSync

    /** The app's screen and action event log. */
    @JvmStatic
    fun getLocalConfig(): UiEventLogger = UiEventLogger.INSTANCE

    /**
     * The session id is read from user data on every call, not cached here.
     */
    @JvmStatic
    fun getSessionId(): String? = AppServices.getUserData().getPEnIK()

    @JvmStatic
    fun getEventRecorder(): DialogHolder {
        if (AddressUtils.altInstance == null) {
            AddressUtils.altInstance = AddressUtils(3)
        }
        val utils = AddressUtils.altInstance
        // This uses the same class-level locking as getJobScheduler, so entering threads share one
        // DialogHolder.
        return synchronized(DialogHolder::class.java) {
            if (DialogHolder.instance == null) {
                DialogHolder.instance = DialogHolder(0, utils)
            }
            DialogHolder.instance
        }
    }

    /** Fetches the image at the url into Fresco's disk cache, so the screen that shows it next finds it there. */
    fun preloadImage(url: String?) {
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), null)
    }

    /**
     * Whether the app may do its signed-in background work (WorkPolicyHelper's standby reset worker and FCM token
     * upload): a user is signed in (AppSessionChecks.isLoggedIn).
     */
    @JvmStatic
    fun isActive(): Boolean = AppSessionChecks.isLoggedIn()

    /**
     * Whether a driving session is running: the trip state store (SecureStore) records a trip. Compliance
     * notifications and the discount notification read it.
     */
    @JvmStatic
    fun isSessionActive(): Boolean = SecureStore.getInstance().isRecordingTrip()

    /** Whether the activity transition API can be used: Google Play services is available (BaseObservable.enableTransitionUpdates). */
    @JvmStatic
    fun isSupported(): Boolean = PlatformHelpers.supportsLocationResolution(AppServices.appContext)

    /** The locator itself, for callers that reach it through an instance. */
    @JvmStatic
    fun getInstance(): ServiceLocator = this

    /** getInstance under the name the method tracking reads it by (ValidationUtils). */
    @JvmStatic
    fun get(): ServiceLocator = this

    /** The current remote app config. */
    fun getConfiguration(): RemoteAppConfig = (AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig()

    /** The SDK's crash detector, whose listener is the host app's crash listener. */
    val crashDetector: CrashDetector
        get() = com.privilia.intsdk.SdkCore.getInstance().crashDetector

    /** The shared core helper (the one getJobScheduler hands the job scheduler), made on first use. */
    @JvmStatic
    fun getCoreHelper(): CoreHelper {
        if (CoreHelper.altInstance == null) {
            CoreHelper.altInstance = CoreHelper(1)
        }
        return CoreHelper.altInstance
    }

    /** A JSON POST to a full URL with the given headers, tagged with the API name (as the other request builders do). */
    @JvmStatic
    fun createRequest(url: String, headers: Map<*, *>, body: String, apiName: String): okhttp3.Request {
        val builder = okhttp3.Request.Builder()
        builder.url(url)
        builder.method("POST", okhttp3.RequestBody.create(ApiClient2.JSON, body))
        builder.tag(String::class.java, apiName)
        for (key in headers.keys) {
            builder.header(key.toString(), headers[key].toString())
        }
        return builder.build()
    }
}
