package com.privilia

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build

import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.core.NativeCodeSetup
import com.facebook.imagepipeline.systrace.FrescoSystrace
import com.facebook.soloader.nativeloader.NativeLoader
import com.facebook.soloader.nativeloader.SystemDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.serialization.builtins.nullable

import java.io.FileNotFoundException
import java.lang.reflect.InvocationTargetException

import unnamed.AlertNotifier
import unnamed.RemoteAppConfig as AppConfig
import unnamed.AppContainer
import unnamed.FeatureFlags3
import unnamed.AppModule
import unnamed.AppServices
import unnamed.ConfigResponse
import unnamed.TaggedHolder
import unnamed.ContextInstaller
import unnamed.FileUtil
import unnamed.FeatureFlags
import unnamed.FrescoState
import unnamed.JsonConfig
import unnamed.OverlayLifecycleCallbacks
import unnamed.LocaleManager
import unnamed.MainHolder
import unnamed.ModernHolder
import unnamed.MultiCallback2
import unnamed.ObservableBase
import unnamed.DebugPanel
import unnamed.SdkAwareHolder
import unnamed.ServiceHolder2
import unnamed.SecureStore
import unnamed.ServiceLocator
import unnamed.SessionManager2
import unnamed.StorageManager
import unnamed.WifiListStore
import unnamed.ProxyHolder
import unnamed.OdometerConfig
import unnamed.OdometerReminder
import unnamed.LogFilter
import unnamed.ReportBuilder
import unnamed.ThemeAttributes3
import unnamed.CarAwarenessNotifier
import unnamed.CarConnectionApi
import unnamed.ComponentListener
import unnamed.Dispatcher
import unnamed.SharedHolder2
import unnamed.TrackerHolder
import unnamed.TrackingController
import unnamed.TripEndedListener
import unnamed.VersionTag

/**
 * Application entry point. onCreate sets up the image pipeline, the shared AppContainer and the
 * stored config before any screen reads them.
 */
class DriverApplication : Application() {

    val scheduler = MainHolder(8)

    fun attachBaseContextInternal(context: Context?) {
        super.attachBaseContext(context)
        ContextInstaller.install(this)
    }

    /**
     * The superclass attach runs first inside attachBaseContextInternal, which installs with this
     * application. A second install then uses the base context.
     */
    override fun attachBaseContext(base: Context?) {
        attachBaseContextInternal(base)
        ContextInstaller.install(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (AppContainer.getInstance().localeManager as LocaleManager).update(this)
    }

    override fun onCreate() {
        super.onCreate()

        val firebase = FirebaseCrashlytics.getInstance()
        firebase.setCrashlyticsCollectionEnabled(true)

        // init Fresco image library
        FrescoSystrace.isTracing()
        // A repeated initialization only logs a level 5 warning and leaves the flag set. It never
        // throws.
        if (FrescoState.initialized) {
            if (FLog.isLoggable(5)) {
                FLog.w(
                    FrescoState::class.java.simpleName,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
                )
            }
        } else {
            FrescoState.initialized = true
        }
        NativeCodeSetup.setUseNativeCode(true)

        // load the native image code unless a loader is already set
        var nativeLoaderReady = true
        // Only the null check is taken under the loader's class lock. The loading itself runs
        // outside it.
        synchronized(NativeLoader::class.java) {
            if (!NativeLoader.isInitialized()) {
                nativeLoaderReady = false
            }
        }
        if (!nativeLoaderReady) {
            FrescoSystrace.isTracing()
            try {
                // Reflection lets startup continue when the native initializer is absent. Any of
                // the four reflective failures falls back to the system loader.
                Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                    .getMethod("init", Context::class.java).invoke(null, this)
            } catch (e: ClassNotFoundException) {
                NativeLoader.init(SystemDelegate())
            } catch (e: IllegalAccessException) {
                NativeLoader.init(SystemDelegate())
            } catch (e: InvocationTargetException) {
                NativeLoader.init(SystemDelegate())
            } catch (e: NoSuchMethodException) {
                NativeLoader.init(SystemDelegate())
            } finally {
                FrescoSystrace.isTracing()
            }
        }

        val context: Context = this.applicationContext
        val factoryClass = ImagePipelineFactory::class.java
        // An existing factory only triggers a warning. It is still replaced by a new one built
        // from this config.
        synchronized(factoryClass) {
            FrescoSystrace.isTracing()
            val builder = ImagePipelineConfig.newBuilder(context)
            val config = builder.build()
            synchronized(factoryClass) {
                if (ImagePipelineFactory.hasBeenInitialized() && FLog.isLoggable(5)) {
                    FLog.w(
                        factoryClass.simpleName,
                        "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior."
                    )
                }
                ImagePipelineFactory.setInstance(ImagePipelineFactory(config))
            }
            FrescoSystrace.isTracing()
        }
        FrescoSystrace.isTracing()
        // FrescoState and SimpleDraweeView share this one supplier, so both use the same
        // controller source.
        val controllerSupplier = PipelineDraweeControllerBuilderSupplier(context)
        FrescoState.controllerSupplier = controllerSupplier
        // The controller set-up source SecureStore.loadImage starts from: the application context (kind 13;
        // the set-up builds its controllers through Fresco itself).
        ThemeAttributes3.builder = ReportBuilder(context, null, null, 13)
        SimpleDraweeView.initialize(controllerSupplier)
        FrescoSystrace.isTracing()

        FrescoSystrace.isTracing()

        // block emulator installs
        if (Build.BRAND.equals("generic", ignoreCase = true) || Build.MODEL.equals("generic", ignoreCase = true)) {
            System.exit(0)
        }
        // Both checked failures are rethrown unchecked, so a failed initialization stops startup
        // instead of continuing half set up.
        try {
            ObservableBase.initialize(this)
        }
        catch (e: FileNotFoundException) {
            throw RuntimeException(e)
        }
        catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException(e)
        }

        ObservableBase.getSessionManager2()
        ObservableBase.getSessionManager2().target = MultiCallback2(scheduler, 6, this)

        // set up the shared app container
        val container = AppContainer.getInstance()
        // The context must be set first, because the notifier below reads it back from the
        // container.
        container.context = this
        container.appModule = AppModule(this)
        container.featureFlags = FeatureFlags(this)
        val containerContext = container.context as Context
        val notifier = AlertNotifier(containerContext)
        container.notifier = notifier
        AppServices.applicationApi = notifier
        val storage = AppServices.getStorageManager()
        container.storage = storage
        val configStore = TaggedHolder(storage)
        container.configStore = configStore

        // load the saved config, or the bundled one when there is none
        synchronized(configStore) {
            var config: ConfigResponse<AppConfig>? = null
            val saved = storage.getString("app_spc_cnf_key", null)
            if (saved != null) {
                try {
                    config = JsonConfig.json.decodeFromString(
                        ConfigResponse.serializer(AppConfig.Companion.serializer()).nullable, saved
                    ) as ConfigResponse<AppConfig>?
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                configStore.first = config
            }
            if (config == null && FeatureFlags3.isEnabled()) {
                val bundled = FileUtil.readAssetText(AppContainer.getInstance().context as Context, "app_cnf.json")
                if (bundled != null) {
                    try {
                        config = JsonConfig.json.decodeFromString(
                            ConfigResponse.serializer(AppConfig.Companion.serializer()).nullable, bundled
                        ) as ConfigResponse<AppConfig>?
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    configStore.first = config
                }
            }
        }

        val sdkHolder = SdkAwareHolder(28, false)
        // SDK 33 and above get ModernHolder; older releases get MainHolder.
        sdkHolder.impl = if (Build.VERSION.SDK_INT >= 33) ModernHolder(18) else MainHolder(14)
        container.sdkHelper = sdkHolder
        // The locale manager and store adapter read the storage set on the container above, so
        // they must come after it.
        container.localeManager = LocaleManager(container.storage as StorageManager)
        val adapterStorage = container.storage as StorageManager
        container.storeAdapter = WifiListStore(adapterStorage, 16)
        // The plans holder (kind 16: the stored plans info, read with the shared Gson) that the policy sync keeps
        // (TripListener2 kind 22) and the car, policy and odometer screens read; nothing else sets it.
        container.plansHolder = ProxyHolder(adapterStorage, 16)
        // The odometer reminder (TripEndedListener's notification, the home screen's prompt): that plans holder, the
        // reminder settings (the app config's, ResponseHandler follows a new one) and the user's vehicles as stored
        // (LogFilter kind 11).
        container.odometerService = OdometerReminder(container.plansHolder,
            OdometerConfig().follow((configStore.first as ConfigResponse<AppConfig>?)?.config), LogFilter(11))
        // The prompts' priority manager (kind 8 holds the component list), and the car-awareness manager in the
        // fileSystemManager slot where TripEndedListener and MainActivity read it: its repository holds the storage,
        // Gson and the car-connection API, its filter requests go through the network manager.
        val priorities = ComponentListener(8)
        container.componentsPrioritiesManager = priorities
        AppServices.sharedHolder = SharedHolder2(storage, AppServices.getGson(), CarConnectionApi(AppServices.getNetworkManager()))
        container.fileSystemManager = CarAwarenessNotifier(AppServices.sharedHolder, storage, container.storeAdapter as WifiListStore, configStore, Dispatcher(0, null, AppServices.getNetworkManager(), false), priorities)
        // The drivers of the enrollment (ServiceHolder2 kind 8 holds their UserItemRepository), which the permission
        // flow, the profile and the distraction screens read.
        container.services = ServiceHolder2(AppServices.userData, AppServices.getNetworkManager(), storage)
        // The trip-start hook's tracking controller: it tells the main screen, while one is shown, that a trip started.
        container.trackingController = TrackingController()

        FeatureFlags3.getInstance()
        val versionName = AppServices.appInfo.getVersionName()
        val versionCode = AppServices.getBuildInfo().getVersionCode()
        val currentConfig = (AppContainer.getInstance().configStore as TaggedHolder).first as ConfigResponse<AppConfig>?
        val configVersion: Int? = if (currentConfig != null) currentConfig.header.configVersion else 0
        AppContainer.register(VersionTag(versionName, versionCode, configVersion, 8))

        FeatureFlags3.getInstance()
        val trackedVersionName = AppServices.appInfo.getVersionName()
        val trackedVersionCode = AppServices.getBuildInfo().getVersionCode()
        val trackedConfig = (AppContainer.getInstance().configStore as TaggedHolder).first as ConfigResponse<AppConfig>?
        val trackedConfigVersion: Int? = if (trackedConfig != null) trackedConfig.header.configVersion else 0
        val versionTag = VersionTag(trackedVersionName, trackedVersionCode, trackedConfigVersion, 8)
        // This second tag is built from the same values as the registered one. It is tracked by
        // the local config.
        ServiceLocator.getLocalConfig().track(versionTag)

        val sessionManager = SessionManager2.getInstance()
        val engagementState = synchronized(SessionManager2.tokenLock) {
            (sessionManager.tertiaryField as SecureStore).decrypt("sc_eng_state_key")
        }
        // The lifecycle tracker is attached only when the secure store holds exactly "eng_alw".
        // Any other value, or null, skips it.
        if ("eng_alw" == engagementState) {
            val tracker = TrackerHolder()
            val proxy = DebugPanel(29, tracker)
            val trackerSession = SessionManager2()
            trackerSession.tertiaryField = this
            trackerSession.secondaryField = proxy
            val application = applicationContext as Application
            tracker.callbacks = OverlayLifecycleCallbacks(application, trackerSession)
            container.tracker = tracker
        }

        // Services start only when FeatureFlags3 is enabled.
        if (FeatureFlags3.isEnabled()) {
            // The app's trip-end hooks (car awareness, odometer reminders, driving tip) join the SDK's trip state listeners.
            ObservableBase.registerTripStateListener(TripEndedListener(container))
            AppContainer.getInstance().startServices()
        }
    }
}
