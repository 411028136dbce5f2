package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.FileNotFoundException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK gate: the core (the AppCoordinator getInstance returns) is set up once per process by
 * initialize (from ObservableBase.initialize in DriverApplication.onCreate); receivers, workers and
 * screens do their SDK work only while isEnabled(), which turns true when the coordinator's
 * initialize has run to its end.
 */
public final class FeatureFlags3 {
    private static final AppCoordinator instance = new AppCoordinator(1);

    public static AppCoordinator getInstance() {
        return instance;
    }

    /** The app's services (AppServices), as AppCoordinator.getServices() gives them. */
    public static AppServices getServices() {
        return AppServices.INSTANCE;
    }

    public static synchronized void initialize(Context context)
            throws PackageManager.NameNotFoundException, FileNotFoundException {
        // The SDK's version, build and licence config (metadata and assets) come first: the core's set-up reads the
        // server environment from them.
        com.privilia.intsdk.SdkConfigManager.getInstance().loadSdkInfo(context);
        instance.initialize(context);
    }

    /**
     * Whether the app follows the driver's language: the locale list is fetched from the server and the chosen locale
     * sent back. Like the other SDK features, once the core is set up (isEnabled); before sign-in LocaleManager has no
     * driver to ask for (its start on a fresh install sends nothing).
     */
    public static boolean isLocalizationEnabled() {
        return isEnabled();
    }

    /**
     * Whether the periodic app status is reported: once the core is set up (isEnabled), since the report reads the
     * stores initialize builds. No remote flag of the tree names the status report.
     */
    public static boolean isStatusReportingEnabled() {
        return isEnabled();
    }

    /** Whether the SDK features (the simulator's playback too) may run: the core is set up. */
    public static boolean isFeatureEnabled() {
        return isEnabled();
    }

    /** A flag the driving screen sets off as it is made; nothing reads it. */
    public static volatile boolean defaultEnabled;

    /**
     * Whether the driving screen stays open and plays its intro: a trip is being recorded (the SecureStore's trip
     * state), the same check MainActivity opens the screen on; the screen closes on the trip's end or cancel too.
     */
    public static boolean loadBtColEvents() {
        return SecureStore.getInstance().isRecordingTrip();
    }

    /**
     * Keeps an uploaded avatar's address (uploadAvatar, once the server took it) as the signed-in driver's, in the stored
     * drivers (p_en_dr__j), as the avatar update of the profile saves it.
     */
    public static void saveAvatar(String avatarUrl) {
        UserItemRepository drivers = ((ServiceHolder2) AppContainer.getInstance().services).getUserItemRepository();
        DriverData driver = drivers.findByGuid(AppServices.userData.getDriverGuid());
        if (driver != null) {
            driver.setAvatarUrl(avatarUrl);
            CameraPhotoHelper.launchAsync((kotlinx.coroutines.CoroutineScope) drivers.scope, null,
                    new LaunchBlock(drivers, ((kotlinx.coroutines.flow.StateFlow) drivers.state).getValue(), null), 3);
        }
    }

    public static boolean isEnabled() {
        return ((AtomicBoolean) instance.onMapReadyAtomicBoolean).get();
    }
}
