package com.privilia.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import apistandin.ApiServerStandIn;
import com.privilia.ProviderRunner;
import com.privilia.intsdk.SdkConfigManager;
import com.privilia.main_activity.MainActivity;
import com.privilia.main_activity.tabs.policy.PolicyAgentFragment;
import com.privilia.main_activity.tabs.policy.PolicyInsuranceCardFragment;
import com.privilia.main_activity.tabs.policy.PolicyVehiclesFragment;
import com.targatelematics.targadrive.R;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.NetworkManager;
import unnamed.ObservableBase;
import unnamed.PolicyDetailsFragment;
import unnamed.RequestType2;
import unnamed.StorageManager;
import unnamed.TaggedHolder;
import unnamed.ResultListener;
import unnamed.VerificationApiClient;

/** The policy tab of the main tabs, with the driver's data as the API server stand-in holds it. */
@RunWith(ProviderRunner.class)
public class PolicyTabTest {
    private static final String PHONE = "+34600000031";
    private ApiServerStandIn server;
    private NetworkManager network;

    @Before
    public void signIn() throws Exception {
        server = new ApiServerStandIn(0);
        server.start();
        // The licence asset names 127.0.0.1:8080; the test's server listens on a free port.
        Field prod = SdkConfigManager.getInstance().config.getClass().getDeclaredField("prodEnvironment");
        prod.setAccessible(true);
        prod.set(SdkConfigManager.getInstance().config, server.baseUrl());
        network = AppServices.getNetworkManager();
        network.connect(server.baseUrl());
        // The phone step, the SMS code (as the server keeps it) and the activation, as the onboarding sends them.
        CompletableFuture<String> verification = new CompletableFuture<>();
        new VerificationApiClient(network.getClient(RequestType2.JSON_NO_AUTH), 0).requestVerification(PHONE,
                new ResultListener() {
                    @Override
                    public void onResult(int code, String body) {
                        verification.complete(body);
                    }
                });
        String id = verification.get(10, TimeUnit.SECONDS);
        String code = (String) field(((Map<?, ?>) field(server, "verifications")).get(id), "code");
        String registration = (String) network.getClient(RequestType2.JSON_NO_AUTH).post("verify/" + id,
                new HashMap<>(), new JSONObject().put("code", code).toString(), "AuthVerifyCodeApi",
                (c, body) -> new JSONObject(body).getJSONObject("data").getString("token")).data;
        ObservableBase.getSessionManager2().loadData(registration, failure -> { }, RuntimeEnvironment.getApplication());
        waitFor(() -> ObservableBase.getSessionManager2().getActiveSession() != null);
        // The terms step of the onboarding was agreed to.
        ((StorageManager) AppContainer.getInstance().storage).put("app_stt_apr_trm_key", true, false);
        // The app config that shows the policy tab, fetched as the config sync fetches it.
        server.putConfig(PHONE, "app", 5, new JSONObject("{\"features\":{\"tabs\":{\"policy\":{\"enabled\":true}}}}"));
        TaggedHolder config = (TaggedHolder) AppContainer.getInstance().configStore;
        config.fetchAppConfig(true, true, null);
        waitFor(() -> config.getCameraConfig().features.tabs.policy.enabled);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private void serverHolds(String path, String body) throws Exception {
        network.getClient(RequestType2.JSON).post(path, new HashMap<>(), body, "Test", (code, reply) -> code);
    }

    @Test
    public void policyTabShowsTheAgentAndTheInsuredVehiclesFromTheServer() throws Exception {
        String enrollment = "enrollments/" + AppServices.userData.getPEnIK();
        serverHolds(enrollment + "/vehicles", "[{\"id\":\"v7\",\"name\":\"Van\",\"vin\":\"VF1AB000123456789\"}]");
        serverHolds(enrollment + "/agent", "[{\"id\":\"a1\",\"agent_first_name\":\"Ana\",\"agent_last_name\":\"Ruiz\","
                + "\"office_city\":\"Madrid\",\"office_state\":\"MD\",\"office_phone\":\"+34910000000\"}]");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PolicyDetailsFragment policy = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PolicyDetailsFragment) {
                policy = (PolicyDetailsFragment) f;
            }
        }
        assertTrue(policy != null);
        PolicyDetailsFragment tab = policy;
        FragmentManager parts = tab.getChildFragmentManager();
        // The agent card: the agent the server holds for the enrollment.
        View agent = parts.findFragmentById(R.id.policy_agent).requireView();
        waitFor(() -> shows(agent, "Ana Ruiz"));
        assertTrue(shows(agent, "Madrid, MD"));
        // The insured vehicles: one row a vehicle of the enrollment.
        View vehicles = parts.findFragmentById(R.id.policy_vehicles).requireView();
        waitFor(() -> shows(vehicles, "VF1AB000123456789"));
        assertEquals(View.GONE, vehicles.findViewById(R.id.progress_view).getVisibility());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
