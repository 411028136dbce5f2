package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.text.TextUtils;

import com.privilia.core.storage.database.DrvAppDataBase;
import com.privilia.intsdk.SdkConfigManager;
import com.google.gson.Gson;

import java.util.List;

public final class AppServices {
    public static final AppServices INSTANCE = new AppServices();

    public static Context appContext;
    public static BatteryTracker applicationApi;
    public static MultiRoleAdapter userData;
    public static AppModule appModule;
    public static TraceWrapper tripStorageRepo;
    public static TripDataExporter tripDataExporter;
    public static ConsentHandler consentHandler;
    public static DrvAppDataBase appDataBase;
    public static FileStorage fileSystemManager;
    public static PermissionHelper permissionHelper;
    public static Gson gson;
    public static CoreRepository configController;
    /** The host the app was last pointed at ("stack_storage", empty for the server type's default), as getStackStorageUrl read it. */
    public static String hostUrl;
    public static StorageManager storageManager;
    public static AppForegroundTracker lazyDefaults = new AppForegroundTracker();
    public static NetworkManager networkManager;
    public static BleDeviceRepo bleDeviceRepo;
    /** The BLE tag service (DialogClickListener3 connects to a tag through its client). */
    public static final TagService tagService = new TagService();
    public static ProxyHolder brandsDeviceManager;
    public static SharedHolder2 sharedHolder;
    public static WifiListStore wifiListStore;
    public static StorageMonitor storageMonitor;
    /** The odometer readings store the app start builds (SharedHolder2's odometer role). */
    public static SharedHolder2 odometerRepository;
    /** The upload queue store the app start builds. */
    public static DelegateHolder uploadStore;
    /** The device's own preferences ("specific_device_prefs"), which the app start wraps as RemoteSource kind 26. */
    public static RemoteSource devicePrefs;
    /** The event store the app start makes. */
    public static EventStore eventStore;
    /** The connectivity helper the app start makes, with its listener. */
    public static ConnectivityHelper connectivityHelper;
    public static final AppInfo appInfo = new AppInfo();
    /** The signed-in user's ids (RoundDiscountFragment's view model factory reads the user id). */
    public static final SessionIds session = new SessionIds();

    public static final SynchronizedLazy lazyList = FileUtil.createSynchronizedLazy(new LazyInitializer(2));

    /** The one AppServices (Kotlin callers reach it as AppServices.getInstance()). */
    public static AppServices getInstance() {
        return INSTANCE;
    }

    /** The app's logger: its messages go to the analytics log. */
    public static Analytics logger() {
        return Analytics.getInstance();
    }

    public static AppInfo getBuildInfo() {
        return appInfo;
    }

    public static List getLazyList() {
        Object value = lazyList.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (List) value;
    }

    public static Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }

    public static BatteryTracker getApplicationApi() {
        BatteryTracker batteryTracker = applicationApi;
        if (batteryTracker != null) {
            return batteryTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationApi");
        throw null;
    }

    // The account id is read through the user data that the sign-in reply wrote. Before the user data exists, it reads null.
    static {
        AppGlobals.accountSource = () -> userData == null ? null : userData.getAccountId();
    }

    public static MultiRoleAdapter getUserData() {
        MultiRoleAdapter multiRoleAdapter = userData;
        if (multiRoleAdapter != null) {
            return multiRoleAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userData");
        throw null;
    }

    public static TraceWrapper getTripStorageRepo() {
        TraceWrapper traceWrapper = tripStorageRepo;
        if (traceWrapper != null) {
            return traceWrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripStorageRepo");
        throw null;
    }

    public static DrvAppDataBase getAppDataBase() {
        DrvAppDataBase drvAppDataBase = appDataBase;
        if (drvAppDataBase != null) {
            return drvAppDataBase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appDataBase");
        throw null;
    }

    public static FileStorage getFileSystemManager() {
        FileStorage fileStorage = fileSystemManager;
        if (fileStorage != null) {
            return fileStorage;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileSystemManager");
        throw null;
    }

    public static Gson getGson() {
        Gson gson2 = gson;
        if (gson2 != null) {
            return gson2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gson");
        throw null;
    }

    public static StorageManager getStorageManager() {
        StorageManager storageManager2 = storageManager;
        if (storageManager2 != null) {
            return storageManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("storageManager");
        throw null;
    }

    public static String getStackStorageUrl() {
        String str;

        String baseUrl = getStorageManager().getString("stack_storage", "");
        hostUrl = baseUrl;

        String str2 = "";

        String str3 = baseUrl;
        if (TextUtils.isEmpty(baseUrl)) {

            int serverTypeInt = getStorageManager().getInt("prf_dbg_dmn_api_type_k", 0);

            ServerType serverType = ServerType.getTypeById(serverTypeInt);
            Intrinsics.checkNotNullExpressionValue(serverType, "getTypeById(...)");

            // Fall back to the SDK's server for the configured server type
            if (serverType == ServerType.DEV && !TextUtils.isEmpty(SdkConfigManager.getInstance().getDevEnvironment())) {
                SdkConfigManager configManager = SdkConfigManager.getInstance();
                str3 = Intrinsics.stringPlus(str2, configManager.getDevEnvironment());
            } else if (serverType == ServerType.TEST && !TextUtils.isEmpty(SdkConfigManager.getInstance().getTestEnvironment())) {
                SdkConfigManager configManager2 = SdkConfigManager.getInstance();
                str3 = Intrinsics.stringPlus(str2, configManager2.getTestEnvironment());
            } else {
                SdkConfigManager configManager3 = SdkConfigManager.getInstance();
                str3 = Intrinsics.stringPlus(str2, configManager3.getProdEnvironment());
            }
        }

        if (str3 != null) {
            boolean endsWithSlash = StringsKt.endsWith(str3, "/", false);

            boolean startsWithHttp = StringUtils.startsWith(str3, "http");
            if (!startsWithHttp) {
                str3 = "https://".concat(str3);
            }

            if (!endsWithSlash) {
                str3 = str3 + "/";
            }
            str = str3;
        } else {
            str = str2;
        }

        return str;

    }

    public static NetworkManager getNetworkManager() {
        NetworkManager networkManager2 = networkManager;
        if (networkManager2 != null) {
            return networkManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("networkManager");
        throw null;
    }

    /**
     * The device's brand and policy information (the brands device manager the app start built before); like the
     * other require-style getters it fails at once when the app start has not set it.
     */
    public static ProxyHolder requireDeviceInfo() {
        return getBrandsDeviceManager();
    }

    public static ProxyHolder getBrandsDeviceManager() {
        ProxyHolder proxyHolder = brandsDeviceManager;
        if (proxyHolder != null) {
            return proxyHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("brandsDeviceManager");
        throw null;
    }

    public static CoreRepository getConfigController() {
        CoreRepository configRepository = configController;
        if (configRepository != null) {
            return configRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configController");
        throw null;
    }
}
