package com.privilia.policy;

import static com.privilia.policy.RegisteredDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.privilia.common_workers.SurveyFetchWorker;
import com.privilia.utils.SurveyManager;
import com.privilia.ProviderRunner;
import com.privilia.main_activity.MainActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.TaggedHolder;

/** The home tab of the main tabs and the main screen's in-app update check, for a registered driver. */
@RunWith(ProviderRunner.class)
public class HomeTabTest {
    private static final String PHONE = "+34600000041";
    private RegisteredDriver driver;

    @Before
    public void signIn() throws Exception {
        driver = new RegisteredDriver(PHONE);
    }

    @After
    public void stopServer() throws Exception {
        driver.signOut();
    }

    @Test
    public void theUpdateCheckWithNoStoreEndsAsAFailedCheck() throws Exception {
        // The server's config offers flexible updates; on the JVM Play Core reaches no store.
        driver.server.putConfig(PHONE, "app", 3, new JSONObject("{\"features\":{\"tabs\":{\"home\":{\"enabled\":true}}},"
                + "\"settings\":{\"appUpdate\":{\"flexible_enabled\":true}}}"));
        TaggedHolder config = (TaggedHolder) AppContainer.getInstance().configStore;
        config.fetchAppConfig(true, true, null);
        waitFor(() -> config.getCameraConfig().settings.appUpdate.flexibleEnabled);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.type == Log.ERROR
                && l.msg.equals("requestUpdateInfo failed")));
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void aFetchedSurveyIsPromptedOnTheMainScreenOfAHealthyDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device with every permission and setting the compliance rules check in order: the survey is the only
        // property that can be raised.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app.getPackageManager()).setAutoRevokeWhitelisted(true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setIsScanAlwaysAvailable(true);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // The location the main screen gets is checked against the core config (as the detection tests load it).
        AppServices.getConfigController().loadCoreConfig();
        try {
            driver.server.putRawReply("surveys", "{\"data\":{\"id\":\"s2\",\"title\":\"How was your week?\",\"body\":\"Tell us\","
                    + "\"yes_button_caption\":\"Yes\",\"no_button_caption\":\"No\",\"max_num_displays\":2,\"min_delay_minutes\":60}}");
            app.getApplicationInfo().processName = app.getPackageName(); // as a device names it (see BackgroundWorkTest)
            WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(SurveyFetchWorker.class));
            waitFor(() -> SurveyManager.getSurveyData(app) != null);

            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                    && RegisteredDriver.shows(d.getWindow().getDecorView(), "How was your week?")));
        } finally {
            shadowOf(app.getPackageManager()).setAutoRevokeWhitelisted(false);
        }
    }
}
