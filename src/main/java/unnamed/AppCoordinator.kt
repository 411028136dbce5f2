/*
 * Holds several separate roles in one class, each of which reads the same untyped Any? fields as
 * its own types. The roles are app start-up wiring of the AppServices singletons, a phone-login
 * presenter, an explanation popup, trip-map markers and routes, image-pipeline memory pools built
 * on first use, odometer reading fetch and photo upload, and deferred creation of a map fragment
 * delegate. Because every role casts shared fields such as onMapReadyAtomicBoolean or _view, an
 * instance must be built by the constructor and setup that match the methods later called on it. A
 * method from another role would fail with a ClassCastException. The pool getters build their
 * object once and cache it in a field, while the odometer and login flows go through AppServices'
 * network manager and ApiClient.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import androidx.fragment.app.Fragment
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.privilia.bestdriver.data.model.VehicleData
import com.privilia.bestdriver.ui.screen.activities.OnboardingActivity
import com.privilia.core.storage.database.DrvAppDataBase
import com.privilia.intsdk.SdkConfigManager
import com.privilia.main_activity.MainActivity
import com.privilia.odometer.IOdometerUploadApi.OdometerAddRequest
import com.privilia.odometer.OdometerReadingData
import com.privilia.odometer.OdometerUploadData
import com.facebook.common.internal.Preconditions
import com.facebook.common.logging.FLog
import com.facebook.common.memory.ByteArrayPool
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.common.memory.PooledByteStreams
import com.facebook.imagepipeline.memory.AshmemMemoryChunkPool
import com.facebook.imagepipeline.memory.BitmapPool
import com.facebook.imagepipeline.memory.BucketsBitmapPool
import com.facebook.imagepipeline.memory.DefaultBitmapPoolParams
import com.facebook.imagepipeline.memory.DummyBitmapPool
import com.facebook.imagepipeline.memory.DummyTrackingInUseBitmapPool
import com.facebook.imagepipeline.memory.GenericByteArrayPool
import com.facebook.imagepipeline.memory.LruBitmapPool
import com.facebook.imagepipeline.memory.MemoryChunkPool
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferFactory
import com.facebook.imagepipeline.memory.NoOpPoolStatsTracker
import com.facebook.imagepipeline.memory.PoolConfig
import com.facebook.imagepipeline.memory.PoolParams
import com.facebook.imagepipeline.memory.PoolStatsTracker
import com.facebook.imagepipeline.memory.BufferMemoryChunkPool
import com.facebook.imagepipeline.memory.NativeMemoryChunkPool
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.MapsBridge
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.MapLifecycleDelegate
import com.google.android.gms.maps.internal.zzca
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.OnDelegateCreatedListener
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.gson.Gson
import com.targatelematics.targadrive.R
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.reflect.InvocationTargetException
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the country/phone presenter contract. attachView must run before setButtonEnabled,
 * getPhoneNumber or sendVerificationCode, which throw UninitializedPropertyAccessException while
 * _view is null.
 */
open class AppCoordinator : CountryPresenterContract {
    /**
     * Holds one of several objects, depending on the role: the readiness AtomicBoolean that
     * initialize sets true, the popup window, the PoolConfig the pool getters read, the GoogleMap
     * that addMarker draws on, or the map delegate. When this field is non-null,
     * addLifecycleListener runs listeners at once.
     */
    @JvmField
    var onMapReadyAtomicBoolean: Any? = null
    /**
     * Holds the MultiService from the Int constructor, the popup's anchor view, the ashmem chunk
     * pool once created, or the saved-state Bundle that addLifecycleListener merges into.
     */
    @JvmField
    var vehicleRepo: Any? = null

    /** The odometer repository (SharedHolder2) the app start registers; vehicleRepo holds the trip state listeners. */
    @JvmField
    var odometerRepo: Any? = null
    /**
     * Holds the Lazy AppServices accessor that getStorage reads, the popup's close button, the
     * small byte-array pool that getPooledByteStreams reuses, or the queued map callbacks that
     * flushPendingCallbacks hands over and clears.
     */
    @JvmField
    var streetViewPanorama: Any? = null
    /**
     * Holds the lock object, the popup's discount TextView that setSupportText fills, the cached
     * byte-buffer factory, a log filter, the vehicle list fetchOdometerReadings reads, or the
     * delegate-created listener that addLifecycleListener copies here from countryIso.
     */
    @JvmField
    var discountWithSupport: Any? = null
    /**
     * Holds the popup's Handler, the country code String that sendVerificationCode sends, the
     * buffer chunk pool, a callback task set by initialize, or the listener that
     * addLifecycleListener copies into discountWithSupport.
     */
    @JvmField
    var countryIso: Any? = null
    /**
     * Holds the activity hosting the popup, the cached BitmapPool, a log storage, or the
     * LinkedList of pending actions that popAbove trims and addLifecycleListener appends to.
     */
    @JvmField
    var componentName: Any? = null
    /**
     * Holds the main-looper Handler from attachView, the popup title view, the native chunk pool,
     * a log formatter, the object that uploadOdometerPhoto casts to OdometerApi, or the Fragment
     * the map delegate is built for.
     */
    @JvmField
    var mapReady: Any? = null
    /**
     * Holds the attached presenter view (cast to PhoneLoginFragment, PresenterHost or Fragment),
     * the popup's extra text view, the cached PooledByteStreams, a log uploader, or the Activity
     * the map delegate is created with.
     */
    @JvmField
    var _view: Any? = null
    /** The trip map's overlay slots: route polylines, highlighted stretches and the car marker. */
    @JvmField
    var repository: Any? = null
    @JvmField
    var handler: Any? = null
    @JvmField
    var vehicleMarker: Any? = null
    /** The SDK core's session manager (SessionController(11)), built and started by initialize. */
    @JvmField
    var sessionManager: Any? = null
    /** Set while uploadOdometerCoroutine uploads a reading, so a second upload does not start meanwhile. */
    @JvmField
    val uploadRunning = AtomicBoolean(false)

    /**
     * With 2, the instance holds a lock object and a lazy accessor to AppServices. Any other
     * value holds an unset AtomicBoolean flag and the MultiService(11) that initialize expects.
     */
    constructor(i: Int) {
        when (i) {
            2 -> {
                discountWithSupport = Any()
                // getStorage unwraps this Lazy, so AppServices.INSTANCE is read on the first
                // getStorage call rather than at construction.
                streetViewPanorama = lazy { AppServices.INSTANCE }
            }
            else -> {
                // initialize later casts this field to AtomicBoolean and sets it, so only
                // instances built with a value other than 2 may call initialize.
                onMapReadyAtomicBoolean = AtomicBoolean(false)
                vehicleRepo = MultiService(11)
                streetViewPanorama = null
            }
        }
    }

    /**
     * Builds the explanation popup. It inflates the dialog layout once and keeps its views in
     * fields for setSupportText and the close handler. The popup is not shown here.
     */
    constructor(activity: FragmentActivity, view: View) {
        this.countryIso = Handler()
        this.componentName = activity
        this.vehicleRepo = view
        // The popup is sized to the full display in pixels; for example, a 1080x2340 screen gives
        // a 1080x2340 window.
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val inflate = activity.layoutInflater.inflate(R.layout.dialog_explanation_layout, null as ViewGroup?, false)
        val text = inflate.findViewById<TextView>(R.id.discount_text)!!
        this.discountWithSupport = text
        this.mapReady = inflate.findViewById<TextView>(R.id.textTitle)
        this._view = inflate.findViewById<TextView>(R.id.additionalText)
        // LinkMovementMethod makes the clickable span that setSupportText adds respond to taps.
        text.setMovementMethod(LinkMovementMethod.getInstance())
        val popupWindow = PopupWindow(inflate, width, height)
        this.onMapReadyAtomicBoolean = popupWindow
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog)
        // A focusable popup receives key events, so the back key reaches it rather than the window
        // behind.
        popupWindow.setFocusable(true)
        val closeButton = inflate.findViewById<View>(R.id.closeBtn_textview)!!
        this.streetViewPanorama = closeButton
        // ClickHandler receives this coordinator, so the close button can reach the popup window
        // stored in onMapReadyAtomicBoolean.
        closeButton.setOnClickListener(ClickHandler(24, this))
    }

    /**
     * With this constructor every field starts null, so the fields a role's methods cast must be
     * assigned before those methods run.
     */
    constructor()

    /**
     * Stores the view for the presenter methods and creates a main-looper Handler in mapReady.
     */
    override fun attachView(view: PresenterView) {
        _view = view
        mapReady = Handler(Looper.getMainLooper())
    }

    /**
     * Throws UninitializedPropertyAccessException before attachView; after it, expects the view to
     * be a PhoneLoginFragment.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        val view = _view ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
        (view as PhoneLoginFragment).nextButton.setEnabled(enabled)
    }

    /**
     * Adds a marker to the GoogleMap held in onMapReadyAtomicBoolean. Types 1, 2, 3 and 5 pick a
     * red event icon, 100 and 300 pick the A and B endpoint icons, and any other type keeps the
     * default pin. A non-empty time always becomes the title; for example, type 4 with time
     * "12:05" adds a default pin titled 12:05.
     */
    fun addMarker(context: Context, latLng: LatLng, type: Int, time: String?) {
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        val drawableId: Int? = when (type) {
            1 -> R.drawable.marker_speeding_red
            2 -> R.drawable.marker_breaking_red
            3 -> R.drawable.marker_cornering_red
            5 -> R.drawable.marker_turn_red
            100 -> R.drawable.marker_a
            300 -> R.drawable.marker_b
            else -> null
        }
        if (drawableId != null) {
            // The drawable is converted to a Bitmap because BitmapDescriptorFactory.fromBitmap
            // takes one; a missing drawable fails the !! here.
            val drawable = FileUtil.loadDrawable(context, drawableId)!!
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(drawable.toBitmap()))
            markerOptions.title(time)
            markerOptions.visible(true)
        }
        if (!TextUtils.isEmpty(time)) {
            markerOptions.title(time)
        }
        (onMapReadyAtomicBoolean as GoogleMap).addMarker(markerOptions)
    }

    /**
     * Builds the dialled number from the view's input. Input that starts with 0 loses that 0 and
     * gets the second prefix; other input gets the first prefix. For example, "0501234567" becomes
     * "+972501234567" and "5551234" becomes "+15551234".
     */
    override fun getPhoneNumber(): String {
        val view = _view ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
        val phoneNumber = (view as PresenterHost).phoneInput()
        var result = "+1" + phoneNumber
        if (phoneNumber != null && phoneNumber.startsWith("0")) {
            val substring = phoneNumber.substring(1, phoneNumber.length)
            result = "+972$substring"
        }
        return result
    }

    /**
     * Builds the bitmap pool on the first call from the PoolConfig in onMapReadyAtomicBoolean and
     * caches it in componentName. Later calls return the cached pool even if the config changes.
     */
    fun getBitmapPool(): BitmapPool {
        if (componentName == null) {
            val settings = onMapReadyAtomicBoolean as PoolConfig
            val type = settings.bitmapPoolType as String
            // bitmapPoolType picks the pool. The two dummy types do not reuse bitmaps,
            // "experimental" gives an LRU pool, "legacy_default_params" gives a bucket pool with
            // default params, and any other value gives a bucket pool with the configured params.
            componentName = when (type) {
                "dummy" -> DummyBitmapPool()
                "dummy_with_tracking" -> DummyTrackingInUseBitmapPool()
                "experimental" -> LruBitmapPool(settings.bitmapPoolMaxPoolSize, settings.bitmapPoolMaxBitmapSize, NoOpPoolStatsTracker.getInstance(), if (settings.isRegisterLruBitmapPoolAsMemoryTrimmable) settings.memoryTrimmableRegistry else null)
                "legacy_default_params" -> BucketsBitmapPool(
                    settings.memoryTrimmableRegistry,
                    DefaultBitmapPoolParams.get(),
                    settings.bitmapPoolStatsTracker,
                    settings.isIgnoreBitmapPoolHardCap
                )
                else -> BucketsBitmapPool(
                    settings.memoryTrimmableRegistry,
                    settings.bitmapPoolParams,
                    settings.bitmapPoolStatsTracker,
                    settings.isIgnoreBitmapPoolHardCap
                )
            }
        }
        return componentName as BitmapPool
    }

    /**
     * Only valid on an instance built with 2, where streetViewPanorama holds the Lazy; the first
     * call resolves AppServices.INSTANCE.
     */
    fun getStorage(): AppServices {
        return (streetViewPanorama as Lazy<*>).value as AppServices
    }

    /**
     * A reading is marked (markSynced, which this file's first form called markPending) while its
     * photo still waits to be uploaded: a local odometer file (reading_vehicleId_timestamp, as
     * OdometerSubmitViewModel writes it and the upload below reads it, deleting it once sent) exists
     * whose vehicle id plus the formatted date from its timestamp matches the reading's vehicle id
     * plus its formatted date. The history (OdometerAdapter) shows a marked reading as not synced.
     */
    fun getOdometerReadings(vehicleId: String): List<OdometerReadingData> {
        // The repository's reading objects are returned, and the loop below updates some of them
        // in place through markSynced.
        val readings = (odometerRepo as SharedHolder2).readOdometer(vehicleId) as List<OdometerReadingData>
        val fileList = AppServices.getFileSystemManager().listFiles(StorageFolder.ODOMETER_FOLDER, null)
        val hashSet = HashSet<String>()
        for (file in fileList) {
            // Splits each name on underscores. For example, 120_car7_86400000.jpg yields [120,
            // car7, 86400000]: index 1 is the vehicle id and index 2 the epoch milliseconds.
            val split = (file as File).nameWithoutExtension.substringBefore(".").split("_")
            if (!split.isEmpty()) {
                val format = DateUtils.toIso8601(Date(split[2].toLong()))
                // Joins the vehicle id and the ISO date with no separator, giving one key per
                // pending photo; duplicate files collapse into one set entry.
                hashSet.add(split[1] + format)
            }
        }
        for (odometerReadingData in readings) {
            // Builds the same key from each reading, so a reading is marked only when both its
            // vehicle id and its formatted time equal those of some file.
            if (hashSet.contains(odometerReadingData.vehicleId + DateUtils.toIso8601(odometerReadingData.odometerTs))) {
                odometerReadingData.markSynced()
            }
        }
        return readings
    }

    /**
     * Builds the byte-buffer factory once, from the chunk pool for chunkType: 0 is native, 1 is
     * buffer, 2 is ashmem, and anything else throws IllegalArgumentException. The factory is
     * cached in discountWithSupport, so chunkType only matters until a factory exists. Each pool
     * is created reflectively and cached in its own field.
     */
    fun getPooledByteBufferFactory(chunkType: Int): MemoryPooledByteBufferFactory {
        if (discountWithSupport == null) {
            val settings = onMapReadyAtomicBoolean as PoolConfig
            val pool: MemoryChunkPool?
            if (chunkType != 0) {
                if (chunkType != 1) {
                    if (chunkType != 2) {
                        throw IllegalArgumentException("Invalid MemoryChunkType")
                    }
                    if (vehicleRepo == null) {
                        try {
                            // A missing or failing pool class leaves a null pool. The check below
                            // turns that null into a NullPointerException naming the chunk type.
                            vehicleRepo = AshmemMemoryChunkPool::class.java
                                .getConstructor(MemoryTrimmableRegistry::class.java, PoolParams::class.java, PoolStatsTracker::class.java)
                                .newInstance(settings.memoryTrimmableRegistry, settings.memoryChunkPoolParams, settings.memoryChunkPoolStatsTracker) as MemoryChunkPool
                        } catch (e: ClassNotFoundException) {
                            vehicleRepo = null
                        } catch (e: IllegalAccessException) {
                            vehicleRepo = null
                        } catch (e: InstantiationException) {
                            vehicleRepo = null
                        } catch (e: NoSuchMethodException) {
                            vehicleRepo = null
                        } catch (e: InvocationTargetException) {
                            vehicleRepo = null
                        }
                    }
                    // A successfully built pool is reused. After a failure the field stays null
                    // and no factory is cached, so the next call tries again.
                    pool = vehicleRepo as MemoryChunkPool?
                } else {
                    if (countryIso == null) {
                        try {
                            countryIso = BufferMemoryChunkPool::class.java
                                .getConstructor(MemoryTrimmableRegistry::class.java, PoolParams::class.java, PoolStatsTracker::class.java)
                                .newInstance(settings.memoryTrimmableRegistry, settings.memoryChunkPoolParams, settings.memoryChunkPoolStatsTracker) as MemoryChunkPool
                        } catch (e: ClassNotFoundException) {
                            countryIso = null
                        } catch (e: IllegalAccessException) {
                            countryIso = null
                        } catch (e: InstantiationException) {
                            countryIso = null
                        } catch (e: NoSuchMethodException) {
                            countryIso = null
                        } catch (e: InvocationTargetException) {
                            countryIso = null
                        }
                    }
                    pool = countryIso as MemoryChunkPool?
                }
            } else {
                if (mapReady == null) {
                    try {
                        mapReady = NativeMemoryChunkPool::class.java
                            .getConstructor(MemoryTrimmableRegistry::class.java, PoolParams::class.java, PoolStatsTracker::class.java)
                            .newInstance(settings.memoryTrimmableRegistry, settings.memoryChunkPoolParams, settings.memoryChunkPoolStatsTracker) as MemoryChunkPool
                    } catch (e: ClassNotFoundException) {
                        // Only the native pool logs its reflection failure; the buffer and ashmem
                        // pools fail silently before the null check.
                        FLog.e("PoolFactory", "", e)
                        mapReady = null
                    } catch (e: IllegalAccessException) {
                        FLog.e("PoolFactory", "", e)
                        mapReady = null
                    } catch (e: InstantiationException) {
                        FLog.e("PoolFactory", "", e)
                        mapReady = null
                    } catch (e: NoSuchMethodException) {
                        FLog.e("PoolFactory", "", e)
                        mapReady = null
                    } catch (e: InvocationTargetException) {
                        FLog.e("PoolFactory", "", e)
                        mapReady = null
                    }
                }
                pool = mapReady as MemoryChunkPool?
            }
            Preconditions.checkNotNull(pool, "failed to get pool for chunk type: $chunkType")
            // The byte streams share the small byte-array pool that getPooledByteStreams builds
            // and caches.
            val byteStreams = getPooledByteStreams()
            val factory = MemoryPooledByteBufferFactory(pool!!, byteStreams)
            discountWithSupport = factory
        }
        return discountWithSupport as MemoryPooledByteBufferFactory
    }

    /**
     * Builds PooledByteStreams once over a GenericByteArrayPool. The pool is cached in
     * streetViewPanorama and the streams in _view, and both read their settings from the
     * PoolConfig in onMapReadyAtomicBoolean.
     */
    fun getPooledByteStreams(): PooledByteStreams {
        if (_view == null) {
            if (streetViewPanorama == null) {
                val settings = onMapReadyAtomicBoolean as PoolConfig
                val trimRegistry = settings.memoryTrimmableRegistry
                val params = settings.smallByteArrayPoolParams
                val statsTracker = settings.smallByteArrayPoolStatsTracker
                streetViewPanorama = GenericByteArrayPool(trimRegistry, params, statsTracker)
            }
            val byteArrayPool = streetViewPanorama as ByteArrayPool
            _view = PooledByteStreams(byteArrayPool)
        }
        return _view as PooledByteStreams
    }

    /**
     * Wires the app-wide services into AppServices in dependency order. Context, database, gson
     * and storage come first, then the repositories that read storage, config, network,
     * notifications and version data, then crash and lifecycle tracking and the odometer
     * repository. This instance's own fields and the session come last.
     */
    fun initialize(context: Context) {
        AppServices.appContext = context
        // Room's destructive fallback drops and recreates the database when no migration path
        // exists, so stored rows are lost instead of the open failing.
        val builder = Room.databaseBuilder(context, DrvAppDataBase::class.java, "app_specific_db")
        builder.fallbackToDestructiveMigration()
        AppServices.appDataBase = builder.build() as DrvAppDataBase
        AppServices.gson = Gson()
        val storageMonitor = StorageMonitor()
        storageMonitor.mounted = storageMonitor.isMounted(context)
        // When storage is not yet mounted, a receiver for MEDIA_MOUNTED is registered so the
        // monitor can learn of the mount later.
        if (!storageMonitor.mounted) {
            storageMonitor.mountReceiver = DispatchingReceiver(14, storageMonitor)
            val filter = IntentFilter("android.intent.action.MEDIA_MOUNTED")
            ContextCompat.registerReceiver(context, storageMonitor.mountReceiver as DispatchingReceiver, filter, 2)
        }
        AppServices.storageMonitor = storageMonitor
        // StorageManager must exist before the getStorageManager calls that follow, since each
        // repository below takes it.
        AppServices.storageManager = StorageManager(context)
        val preferences = AppServices.getStorageManager()
        val gson = AppServices.getGson()
        val settingsSource = CoreRepository(preferences, gson)
        AppServices.tripStorageRepo = TraceWrapper(settingsSource)
        // The encryption flag comes from a boolean resource, so it is fixed per build.
        val useEncryption = context.resources.getBoolean(R.bool.USE_ENCRYPTION)
        AppServices.tripDataExporter = TripDataExporter(useEncryption)
        AppServices.devicePrefs = RemoteSource(26, context.getSharedPreferences("specific_device_prefs", 0))
        AppServices.eventStore = EventStore()
        val configPreferences = AppServices.getStorageManager()
        // The config repository starts with an empty primary and the storage manager as its
        // secondary.
        val configRepository = CoreRepository()
        configRepository.primary = null
        configRepository.secondary = configPreferences
        AppServices.configController = configRepository
        // Loading here fills the cached config (primary), which the timeout selection below depends on.
        AppServices.getConfigController().loadCoreConfig()
        AppServices.userData = MultiRoleAdapter(12, AppServices.getStorageManager())
        // The stats controller: the storage the stats sync (StatsUpdateWorker) writes and the score screens read (p_st_ke).
        AppServices.consentHandler = ConsentHandler(0, AppServices.getStorageManager())
        AppServices.permissionHelper = PermissionHelper(2, AppServices.getStorageManager())
        AppServices.brandsDeviceManager = ProxyHolder(AppServices.getStorageManager(), 3)
        AppServices.wifiListStore = WifiListStore(AppServices.getStorageManager(), 1)
        // The paired BLE tags, read from the storage's cached list (BleTagManager and the recorder use them).
        AppServices.bleDeviceRepo = Dispatcher(DeviceStore(3, AppServices.getStorageManager()))
        val storeModule = StoreModule(6, AppServices.getStorageManager())
        AppServices.uploadStore = DelegateHolder(storeModule)
        Bootstrap.initialize()
        // Request timeout in seconds; the stored configuration may override the default
        var timeout = 10L
        // Picks the timeout. For example, a stored value of 30 gives 30 seconds; a value of 0 or
        // less, a missing config, or an empty primary keeps 10.
        if (AppServices.getConfigController().primary != null) {
            val appConfig = AppServices.getConfigController().getConfig()
            if (appConfig != null) {
                val seconds = appConfig.network.timeouts.seconds
                if (seconds > 0) {
                    timeout = seconds.toLong()
                }
            }
        }
        val baseUrl = AppServices.getStackStorageUrl()
        val retryPolicy = RetryPolicy(9)
        val eventLogger = Analytics.getInstance()
        AppServices.networkManager = NetworkManager(baseUrl, timeout, retryPolicy, eventLogger)
        // Notification channels exist only from API 26, and prepare is called before each of the
        // two channels is created.
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService("notification") as NotificationManager
            NotificationChannels.prepare()
            manager.createNotificationChannel(ChannelUtil.createSecondaryChannel())
            NotificationChannels.prepare()
            manager.createNotificationChannel(ChannelUtil.createChannel())
        }
        // In SDK mode the reported build and name come from the SDK configuration; otherwise they
        // come from the app's build info.
        ApiClient.versionCode = if (SdkConfigManager.getInstance().isSdkMode()) SdkConfigManager.getInstance().sdkBuild else AppServices.getBuildInfo().versionCode
        val versionName: String
        if (SdkConfigManager.getInstance().isSdkMode()) {
            versionName = SdkConfigManager.getInstance().sdkVersion
        } else {
            versionName = AppServices.getBuildInfo().versionName
        }
        ApiClient.versionName = versionName
        // Removes every -dev occurrence from the name sent with requests, while AppGlobals below
        // keep the unmodified build name.
        if (versionName.contains("-dev")) {
            ApiClient.versionName = ApiClient.versionName.replace("-dev", "")
        }
        AppGlobals.appBuildNumber = AppServices.getBuildInfo().versionCode
        AppGlobals.appVersionName = AppServices.getBuildInfo().versionName
        AppGlobals.packageName = context.packageName
        // The trip state is reset to idle on every start.
        val tripStateMachine = SecureStore.getInstance()
        tripStateMachine.state = TripState.idle
        Analytics.init(AppServices.getAppContext())
        val crashContext = AppServices.getAppContext()
        // From here on, any uncaught exception on a thread without its own handler goes to
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(crashContext))
        val appContext = AppServices.getAppContext()
        val activityTracker = AppForegroundTracker()
        AppServices.lazyDefaults = activityTracker
        // Lifecycle tracking is registered only when the stored context is an Application; any
        // other context leaves the tracker stored but never notified.
        if (appContext is Application) {
            appContext.registerActivityLifecycleCallbacks(activityTracker)
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppServices.lazyDefaults)
        }
        val connectivityContext = AppServices.getAppContext()
        val requestHandler = RequestHandler(9)
        AppServices.connectivityHelper = ConnectivityHelper(connectivityContext, requestHandler)
        AppServices.requireDeviceInfo()
        val odometerPreferences = AppServices.getStorageManager()
        val odometerGson = AppServices.getGson()
        val apiFactory = AppServices.getNetworkManager()
        val adapter = ApiAdapter(11, apiFactory)
        // The odometer repository keeps storage, gson and the API adapter, and it is registered
        // with AppUtils before AppServices exposes it.
        val odometerRepository = SharedHolder2()
        odometerRepository.primary = odometerPreferences
        odometerRepository.tertiary = odometerGson
        odometerRepository.secondary = adapter
        AppUtils.register(odometerRepository)
        AppServices.odometerRepository = odometerRepository
        CommonUtils2.errorHandler = ProcessorImpl(5)
        // From here on the pool and presenter fields are reused for logging parts: the callback
        // task, formatter, filter, storage and uploader.
        countryIso = CallbackTask(13)
        mapReady = LogFormatter(5)
        discountWithSupport = LogFilter(11)
        val preferenceStore = AppServices.storageManager
        componentName = LogStorage(preferenceStore)
        val uploadStore = AppServices.uploadStore as DelegateHolder
        _view = LogUploader(context, uploadStore)
        // The SDK settings read from the preferences (ObservableBase.getConfigurator2) and the compliance
        // monitor that collects the permission and system-setting states (getComplianceMonitor2).
        repository = PlayCoreAdapter(AppServices.getStorageManager())
        // The readiness flag on the next line is set only after every service and log part exists,
        // just before the session starts.
        handler = TaggedHolder(3)
        (onMapReadyAtomicBoolean as AtomicBoolean).set(true)
        // The session manager loads the stored session once the core is set up.
        val sessionController = SessionController(11)
        sessionManager = sessionController
        sessionController.startSession()
        val debug = AnalyticsEvent2.debug
        // Looks up the enum entry whose value equals debug's value, so the success line is logged
        // only when such an entry exists.
        val event = AnalyticsEvent2.entries.firstOrNull { (it as AnalyticsEvent2).value == debug.value } as AnalyticsEvent2?
        if (event != null) {
            Analytics.getInstance().log(event, 0, "shared lib: logger successfully initialized")
        }
    }

    /**
     * Needs an active connection; without one it shows the no-connection dialog and sends nothing.
     * With one it shows progress, blocks continuing, clears the stored stack address and
     * reconnects. It then asks the stack_address endpoint for this country and phone number, and
     * TaggedCallback 14 receives the reply with this presenter.
     */
    fun sendVerificationCode() {
        val view = _view ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
        val context = (view as Fragment).activity
        if (context != null) {
            val system = context.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo = system.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                val phoneNumber = getPhoneNumber()
                val client = AppServices.getNetworkManager().getClient(RequestType2.JSON_NO_AUTH)
                val parser = ResponseParser(20)
                // countryIso must hold the country code String by now; a null throws before any
                // dialog or request changes.
                val countryIso = this.countryIso as String?
                    ?: throw UninitializedPropertyAccessException("lateinit property countryIso has not been initialized")
                val view2 = _view ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
                val loginView = view2 as PhoneLoginFragment
                loginView.progressDialog.show()
                loginView.canContinue = false
                // The stored stack address is dropped before the lookup, and the network manager
                // reconnects to the URL AppServices returns at this moment.
                AppServices.getStorageManager().remove("stack_storage")
                AppServices.getNetworkManager().connect(AppServices.getStackStorageUrl())
                val callback = TaggedCallback(14, this, phoneNumber, false)
                ApiClient.get(
                    client,
                    "stack_address",
                    hashMapOf("country_code" to countryIso, "phone_number" to phoneNumber),
                    "StackUrlApi",
                    parser,
                    MultiService(5, callback)
                )
                return
            }
        }
        val view2 = _view ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
        val loginView = view2 as PhoneLoginFragment
        loginView.noConnectionDialog.show(loginView.hostActivity())
    }

    /**
     * Uploads in two steps on the calling thread. A PUT registers the reading and returns an
     * upload URL and reading id, then the JPEG is sent to that URL with metadata headers. Returns
     * true only when both replies are 200. A missing driver GUID throws at the !! above the
     * request.
     */
    fun uploadOdometerPhoto(date: Date, vehicleId: String, reading: Int, md5: String, imagePath: File): Boolean {
        val readingDate = DateUtils.toIso8601(date)
        SessionManager2.getInstance()
        val driverId = AppServices.getUserData().getDriverGuid()!!
        val odometerRequest = OdometerAddRequest(driverId, readingDate, reading, md5)

        val api = mapReady as OdometerApi
        var str: String
        // If serialization throws JSONException, the error is logged and the PUT goes out with an
        // empty body.
        try {
            str = Gson().toJson(odometerRequest)
        } catch (ex: JSONException) {
            Analytics.getInstance().logEvent(AnalyticsEvent2.debug, ex.message)
            str = ""
        }
        val response = AppServices.getNetworkManager().getClient(RequestType2.JSON)
            .put("client/vehicles/" + vehicleId + "/odometer_readings", HashMap<String, String>(), str, "OdometerReadingApi_PUT", api)
        var z = false
        // Only a 200 reply with a body carries the upload URL; any other reply returns false.
        if (response.code == 200) {
            val body = response.data
            if (body != null) {
                val odometerUploadData = body as OdometerUploadData
                val fileName = imagePath.nameWithoutExtension
                val uploadUrl = odometerUploadData.getUrl()
                val urlPattern = Patterns.WEB_URL
                val uploadClient = AppServices.getNetworkManager().getClient(RequestType2.FILE_UPLOAD)
                val parser = ResponseParser(19)
                val readingId = odometerUploadData.getOdometerReadingId().toString()
                val fileInputStream = FileInputStream(imagePath)
                val hashMap = HashMap<String?, String?>()
                // The x-amz-meta- headers are stored as S3 object metadata. The user id comes from
                // storage (0 when unset), the reading id from the PUT reply, and the app version
                // as name_code.
                hashMap["Content-MD5"] = md5
                hashMap["Content-Type"] = "image/jpeg"
                hashMap["x-amz-meta-app_type"] = SdkConfigManager.getInstance().appType.toString()
                hashMap["x-amz-meta-app_ver"] = ApiClient.versionName + "_" + ApiClient.versionCode
                hashMap["x-amz-meta-driver_guid"] = AppServices.getUserData().getDriverGuid().toString()
                hashMap["x-amz-meta-file_type"] = "odometer_readings"
                hashMap["x-amz-meta-iid"] = AppServices.getStorageManager().getInt("user_id", 0).toString()
                hashMap["x-amz-meta-odometer_reading_id"] = readingId
                // Both time headers carry the reading date in epoch seconds; for example, 86400000
                // ms becomes 86400.
                hashMap["x-amz-meta-reporting_time_dt"] = TimeUnit.MILLISECONDS.toSeconds(date.time).toString()
                hashMap["x-amz-meta-trip_ts"] = TimeUnit.MILLISECONDS.toSeconds(date.time).toString()
                hashMap["x-amz-meta-vehicle"] = vehicleId
                // The content length is the stream's available() count, taken before any byte is
                // read.
                val uploadResponse = uploadClient.upload(uploadUrl, fileInputStream, hashMap, fileInputStream.available(), fileName, parser, MediaType.IMAGE_JPEG)
                if (uploadResponse.code == 200) {
                    z = true
                }
            }
        }
        return z
    }

    /**
     * Needs the popup constructor, so that discountWithSupport is the TextView. The clickable span
     * covers only the text after discountText and its space; for a 10-character discount text, it
     * runs from index 11 to the end.
     */
    fun setSupportText(discountText: String, supportEmail: String) {
        val ssb = SpannableString("$discountText support@helpdesk.example")
        val startIndex = discountText.length + 1
        ssb.setSpan(SupportLinkSpan(this, supportEmail), startIndex, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        var textView = discountWithSupport as TextView
        textView.text = ssb
    }

    /**
     * Needs discountWithSupport to hold the vehicle list and odometerRepo the repository. Starts
     * one FETCH request per vehicle id, each answered through its own TaggedCallback tagged with
     * that id and a DelegateHolder reporting to the shared CallbackTask. With clearCache, cached
     * odometer_readings replies are invalidated first so none is reused.
     */
    fun fetchOdometerReadings(clearCache: Boolean) {
        val vehiclesList = discountWithSupport as List<VehicleData>
        val vehicleIds = vehiclesList.map { it.getId() }
        val callback = CallbackTask(26, this)
        val repository = odometerRepo as SharedHolder2
        val remote = repository.secondary as RemoteSource
        if (clearCache) {
            AppServices.getNetworkManager().getClient(RequestType2.JSON).invalidateCache("/odometer_readings")
        }
        for (vehicleId in vehicleIds) {
            val handler = DelegateHolder(repository, 15, callback)
            ApiClient.get(
                (remote.source as NetworkManager).getClient(RequestType2.JSON),
                "client/vehicles/" + vehicleId + "/odometer_readings",
                HashMap<String, String>(),
                "OdometerReadingApi_FETCH",
                remote,
                TaggedCallback(15, handler, vehicleId, false)
            )
        }
    }

    /**
     * Drops pending actions from the tail while their state is at least the given one, and stops
     * at the first lower state. For example, states [1, 3, 5] with 3 leave [1].
     */
    fun popAbove(state: Int) {
        while (!(componentName as LinkedList<*>).isEmpty() &&
            ((componentName as LinkedList<*>).last as PendingAction).getState() >= state
        ) {
            (componentName as LinkedList<*>).removeLast()
        }
    }

    /**
     * Runs the action at once when the delegate already exists. Otherwise it queues the action and
     * merges the bundle into the saved state, cloning the first bundle so later putAll calls do
     * not change the caller's copy. It then copies the listener from countryIso and tries to
     * create the delegate.
     */
    fun addLifecycleListener(bundle: Bundle?, lifecycleListener: PendingAction) {
        if (onMapReadyAtomicBoolean != null) {
            lifecycleListener.run()
            return
        }
        if (componentName == null) {
            componentName = LinkedList<PendingAction>()
        }
        (componentName as LinkedList<PendingAction>).add(lifecycleListener)
        if (bundle != null) {
            val savedState = vehicleRepo as Bundle?
            if (savedState == null) {
                vehicleRepo = bundle.clone() as Bundle
            } else {
                savedState.putAll(bundle)
            }
        }
        discountWithSupport = countryIso
        flushPendingCallbacks()
    }

    /**
     * Creates the map delegate only when an activity and a listener are set and no delegate exists
     * yet. It initializes Maps, loads the creator, builds the fragment delegate, reports it to the
     * listener, then hands every queued callback on and clears the queue. The loop casts
     * onMapReadyAtomicBoolean, so the delegate must be stored there by the time onCreated returns.
     * Without Play services it returns with the queue kept.
     */
    fun flushPendingCallbacks() {
        val activity = _view as Activity?
        if (activity != null && discountWithSupport != null && onMapReadyAtomicBoolean == null) {
            try {
                // Locking on the class keeps concurrent callers from running MapsInitializer
                // initialization at the same time.
                synchronized(MapsInitializer::class.java) {
                    MapsInitializer.initialize(activity)
                }
                val creator = MapsCreatorLoader.load(_view as Activity)
                val activity1 = _view as Activity
                // A null delegate from the creator ends the call with the queue untouched.
                val delegate = creator.newMapDelegate(ObjectWrapper.wrap(activity1)) ?: return
                (discountWithSupport as DelegateListener).onCreated(MapsBridge.newSupportMapDelegate(mapReady as Fragment, delegate))
                for (callback in streetViewPanorama as ArrayList<*>) {
                    (onMapReadyAtomicBoolean as MapLifecycleDelegate).enqueue(callback as MapCallback)
                }
                (streetViewPanorama as ArrayList<*>).clear()
                return
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            } catch (e: GooglePlayServicesNotAvailableException) {
                return
            }
        }
    }

    companion object {
        @JvmField
        val LOCK = Any()

        /**
         * The radius in metres that keeps the circle as wide on screen as its stroke at this zoom:
         * the stroke width in pixels times the metres per pixel at the circle's latitude.
         */
        @JvmStatic
        fun getZoomForScale(circle: com.google.android.gms.maps.model.Circle, zoom: Float): Double {
            // 156543.03392 metres per pixel is the zoom-0 equator scale for 256-pixel tiles;
            // cos(latitude) shrinks it and each zoom level halves it. For example, at latitude 60
            // and zoom 10 this gives about 76.4 m per pixel, so a 4 px stroke gives about 305.8 m.
            val metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(circle.center.latitude)) / Math.pow(2.0, zoom.toDouble())
            return circle.strokeWidth * metresPerPixel
        }

        /**
         * Sends the verification id and phone number, under verification_id and phone_num, to the
         * onboarding activity's CODE step. Nothing happens while the fragment is detached from its
         * activity.
         */
        @JvmStatic
        fun openCodeScreen(presenter: AppCoordinator, verificationId: String?, phoneNumber: String?) {
            val bundle = Bundle()
            bundle.putString("verification_id", verificationId)
            bundle.putString("phone_num", phoneNumber)
            val view = presenter._view ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            if ((view as Fragment).activity != null) {
                val view2 = presenter._view ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
                val activity = (view2 as Fragment).activity
                (activity as OnboardingActivity).dispatchAction(OnboardingStep.CODE, bundle)
            }
        }

        // File names have the form <reading>_<vehicleId>_<timestamp>, optionally followed by dotted suffixes
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun uploadPendingPhoto(presenter: AppCoordinator, file: File) {
            // Keeps only the part before the first dot. For example, 120_car7_86400000.tmp.jpg
            // becomes 120_car7_86400000.tmp through nameWithoutExtension and then
            // 120_car7_86400000 here.
            var name: CharSequence = file.nameWithoutExtension
            if (name.contains(".")) {
                val dotParts = name.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (dotParts.isNotEmpty()) {
                    name = dotParts[0]
                }
            }
            // The fields are reading, vehicle id and epoch milliseconds; a non-numeric reading or
            // timestamp throws NumberFormatException. The file is deleted only after
            // uploadOdometerPhoto returns true, so after a failed upload getOdometerReadings still
            // finds it.
            val parts = name.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size > 1) {
                val reading = parts[0]
                val vehicleId = parts[1]
                val timestamp = parts[2]
                val date = Date(timestamp.toLong())
                // The file's MD5 goes both into the PUT body and into the Content-MD5 header of
                // the upload; a null checksum skips the upload.
                val md5 = Checksums.md5(FileInputStream(file))
                if (md5 != null && presenter.uploadOdometerPhoto(date, vehicleId, reading.toInt(), md5, file)) {
                    file.delete()
                }
            }
        }

        /**
         * Returns the index of the first Location whose latitude and longitude exactly equal
         * point[0] and point[1], or null. Because the comparison is exact, a rounded point finds
         * no match.
         */
        @JvmStatic
        fun indexOfLocation(list: ArrayList<*>, point: DoubleArray): Int? {
            val index = list.indexOfFirst {
                val location = it as Location
                location.latitude == point[0] && location.longitude == point[1]
            }
            return if (index < 0) null else index
        }

        /**
         * Returns the locations from the first start match through the first end match, inclusive,
         * as LatLngs. A missing point or an end before the start gives an empty list. For example,
         * a start at index 2 and an end at 4 yield three points.
         */
        @JvmStatic
        fun getRouteBetween(list: ArrayList<*>, start: DoubleArray, end: DoubleArray): ArrayList<LatLng> {
            val startIndex = indexOfLocation(list, start) ?: return ArrayList()
            val endIndex = indexOfLocation(list, end) ?: return ArrayList()
            if (endIndex < startIndex) {
                return ArrayList()
            }
            val route = ArrayList<LatLng>()
            for (item in list.subList(startIndex, endIndex + 1)) {
                val location = item as Location
                route.add(LatLng(location.latitude, location.longitude))
            }
            return route
        }

        /**
         * Chooses a value by the polyline's z-index and by whether value is below 10. For example,
         * z-index 0.97 with value 12 gives 55, and an unlisted z-index gives 0. Float equality
         * matches only z-indexes set to exactly these literals.
         */
        @JvmStatic
        fun getThreshold(level: Polyline, value: Float): Float {
            val factor = level.zIndex
            return when {
                factor == 2.0f -> if (value < 10.0f) 16f else 17f
                factor == 1.0f -> if (value < 10.0f) 11f else 14f
                factor == 0.98f -> if (value < 10.0f) 21f else 41f
                factor == 0.97f -> if (value < 10.0f) 32f else 55f
                factor == 0.96f -> if (value < 10.0f) 33f else 53f
                factor == 0.95f -> if (value < 10.0f) 48f else 71f
                else -> 0f
            }
        }

        /**
         * Logs an odometer_submited analytics event whose text is a JSON object of vehicle_id,
         * photo, reading and result. JSONObject.put leaves out any key whose value is null.
         */
        @JvmStatic
        fun sendOdometerSubmitted(vehicleId: String?, photo: String?, result: Int, status: String?) {
            val jSONObject = JSONObject()
            jSONObject.put("vehicle_id", vehicleId)
            jSONObject.put("photo", photo)
            jSONObject.put("reading", result)
            jSONObject.put("result", status)
            Analytics.getInstance().logEvent(AnalyticsEvent2.odometer_submited, jSONObject.toString())
        }

        /**
         * Posts a notification that opens MainActivity with the open-app action,
         * notif_extra_action 1 and the car id, using a locale-adjusted context. The notification
         * id is offset by 114 while the PendingIntent request code is notificationId itself, so
         * distinct ids give PendingIntents that are not merged.
         */
        @JvmStatic
        fun showOdometerNotification(context: Context, title: String?, message: String?, iconRes: Int, carId: String?, notificationId: Int) {
            val localizedContext = (AppContainer.getInstance().localeManager as LocaleManager).createLocalizedContext(context)
            val intent = Intent(context, MainActivity::class.java)
            intent.setAction("user_notif_action_open_ma_app")
            intent.putExtra("notif_extra_action", 1)
            intent.putExtra("extra_car_id", carId)
            val pendingIntent = PendingIntent.getActivity(localizedContext, notificationId, intent, PendingIntent.FLAG_IMMUTABLE)
            val drawable = ContextCompat.getDrawable(context, iconRes)
            AppUtils2.showNotification(
                localizedContext,
                notificationId + 114,
                title,
                message,
                if (drawable != null) drawable.toBitmap() else null,
                null,
                null,
                pendingIntent,
                null
            )
        }
    }
}

// SupportMapFragment's delegate helper role (addLifecycleListener/flushPendingCallbacks): the play-services-maps
// names it uses, the creator loader (zzca), the creator's map fragment delegate (zzf.zzf) and the created-listener.
private typealias MapCallback = OnMapReadyCallback
/**
 * Listener told about the created map delegate; addLifecycleListener takes it from countryIso.
 */
private typealias DelegateListener = OnDelegateCreatedListener<MapLifecycleDelegate>

/**
 * Forwards to onDelegateCreated; flushPendingCallbacks calls this once for each delegate it
 * creates.
 */
private fun DelegateListener.onCreated(delegate: MapLifecycleDelegate) = onDelegateCreated(delegate)

/**
 * Each queued callback goes to getMapAsync, which calls it once the map is ready.
 */
private fun MapLifecycleDelegate.enqueue(callback: MapCallback) = getMapAsync(callback)

/**
 * Obtains the maps creator for a context; flushPendingCallbacks needs it before it can build a
 * delegate.
 */
private object MapsCreatorLoader {
    fun load(context: Context): zzf = zzca.zza(context, null)
}

/**
 * Asks the creator for a map fragment delegate around the wrapped activity; a null result stops
 * flushPendingCallbacks.
 */
private fun zzf.newMapDelegate(wrapper: IObjectWrapper): IMapFragmentDelegate? = zzf(wrapper)
