package com.privilia.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import apistandin.ApiServerStandIn;
import com.privilia.ProviderRunner;
import com.privilia.bestdriver.ui.screen.activities.OnboardingActivity;
import com.privilia.intsdk.SdkConfigManager;
import com.privilia.ui.activities.tools.ConfigMngr;
import com.privilia.ui.activities.tools.ToolMapScreen;
import com.targatelematics.targadrive.R;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.DrivingTabView;
import unnamed.OverlayLifecycleCallbacks;
import unnamed.SecureStore;
import unnamed.SessionManager2;
import unnamed.StorageManager;
import unnamed.TaggedHolder;
import unnamed.TrackerHolder;

/**
 * The engineering tools behind the engineer password: on the login screen five taps with the debug password open the
 * password dialog, whose "Yes" asks the API stand-in's engineer_eligible. Only an eligible reply opens the gate; from
 * the next start the engineering overlay's buttons open ConfigMngr and ToolMapScreen.
 */
@RunWith(ProviderRunner.class)
public class EngineeringToolsTest {
    private ApiServerStandIn server;

    @Before
    public void startServer() throws Exception {
        // A spinner fires its selection listener only when the selection changes, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = new ApiServerStandIn(0);
        server.start();
        Field prod = SdkConfigManager.getInstance().config.getClass().getDeclaredField("prodEnvironment");
        prod.setAccessible(true);
        prod.set(SdkConfigManager.getInstance().config, server.baseUrl());
        // The licence asset names 127.0.0.1:8080; the app's clients are pointed at the test's server.
        AppServices.getNetworkManager().connect(server.baseUrl());
        // Each test is a fresh process on a device: SessionManager2's secure store from an earlier test's app (a static
        // the sandbox keeps, over that test's storage and key store) is dropped, so this app's is built.
        SessionManager2.instance = null;
    }

    @After
    public void stopServer() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String engineeringState() {
        return ((SecureStore) SessionManager2.getInstance().tertiaryField).decrypt("sc_eng_state_key");
    }

    /** The login screen's engineer gate: the debug password tapped five times, then the engineer's password. */
    private void askEngineerCheck(String password) throws InterruptedException {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        activity.findViewById(R.id.button_get_started).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.login_debug_password)).setText("1478523690");
        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.login_debug_unlock).performClick();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.received.stream().anyMatch(r -> r.path.equals("engineer_eligible")));
        waitFor(() -> "eng_alw".equals(engineeringState()));
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eligibleEngineerOpensConfigManagerAndToolMap() throws Exception {
        server.eligibleEngineers.add("eng-7");
        askEngineerCheck("eng-7");
        assertEquals("eng-7", server.received.stream().filter(r -> r.path.equals("engineer_eligible"))
                .findFirst().get().header("Authorization"));
        assertEquals("eng_alw", engineeringState());

        // The next start builds the engineering overlay; its buttons open the tools.
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        Robolectric.buildActivity(OnboardingActivity.class).setup();
        View overlay = ((OverlayLifecycleCallbacks) ((TrackerHolder) AppContainer.getInstance().tracker).callbacks).getOverlay();
        // The app config the app keeps (as a config fetch stores it).
        String stored = new JSONObject().put("info", new JSONObject().put("config_ver", 42))
                .put("data", new JSONObject().put("trip_min_km", 1)).toString();
        ((StorageManager) ((TaggedHolder) AppContainer.getInstance().configStore).second).putString("app_spc_cnf_key", stored, false);
        overlay.findViewById(R.id.config_manager_btn).performClick();
        Intent configIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ConfigMngr.class.getName(), configIntent.getComponent().getClassName());
        ConfigMngr config = Robolectric.buildActivity(ConfigMngr.class, configIntent).setup().get();
        assertEquals("VER: 42", ((TextView) config.findViewById(R.id.config_details)).getText().toString());
        assertEquals(new JSONObject(stored).toString(5), ((TextView) config.findViewById(R.id.cnf_view)).getText().toString());

        ((ViewGroup) ((DrivingTabView) find(overlay, DrivingTabView.class)).getChildAt(0)).getChildAt(0).performClick();
        Intent mapIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ToolMapScreen.class.getName(), mapIntent.getComponent().getClassName());
        ToolMapScreen map = Robolectric.buildActivity(ToolMapScreen.class, mapIntent).setup().get();
        assertEquals("double venn", map.regionsSpinner.getSelectedItem());
        // No geofence regions are stored yet: the screen says so.
        assertEquals("no regions stored", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void engineerTheServerRefusesGetsNoTools() throws Exception {
        askEngineerCheck("not-an-engineer");
        assertEquals("not-an-engineer", server.received.stream().filter(r -> r.path.equals("engineer_eligible"))
                .findFirst().get().header("Authorization"));
        assertNull(engineeringState());
    }
}
