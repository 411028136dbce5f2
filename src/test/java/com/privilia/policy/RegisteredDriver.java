package com.privilia.policy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import apistandin.ApiServerStandIn;
import com.privilia.intsdk.SdkConfigManager;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import unnamed.ActiveSessionDao;
import unnamed.AppContainer;
import unnamed.ItemStoreHolder;
import unnamed.AppServices;
import unnamed.NetworkManager;
import unnamed.ObservableBase;
import unnamed.RemoteAppConfig;
import unnamed.RequestType2;
import unnamed.ResultListener;
import unnamed.StorageManager;
import unnamed.TaggedHolder;
import unnamed.VerificationApiClient;

/**
 * A driver signed in against the API server stand-in as the onboarding signs in (phone step, SMS code, activation of
 * the session) who agreed to the terms: the app's launch opens the main tabs for them.
 */
public final class RegisteredDriver {
    public final ApiServerStandIn server;
    final NetworkManager network;
    private final String phone;

    public RegisteredDriver(String phone) throws Exception {
        this.phone = phone;
        // A session an earlier test of this JVM left (the session controller is one per process) is not this driver's:
        // the sign-in below waits for its own.
        ObservableBase.getSessionManager2().holder = null;
        server = new ApiServerStandIn(0);
        server.start();
        // The licence asset names 127.0.0.1:8080; the test's server listens on a free port.
        Field prod = SdkConfigManager.getInstance().config.getClass().getDeclaredField("prodEnvironment");
        prod.setAccessible(true);
        prod.set(SdkConfigManager.getInstance().config, server.baseUrl());
        network = AppServices.getNetworkManager();
        network.connect(server.baseUrl());
        CompletableFuture<String> verification = new CompletableFuture<>();
        new VerificationApiClient(network.getClient(RequestType2.JSON_NO_AUTH), 0).requestVerification(phone,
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
        // The activation's listener hears of it once the session is stored and set up (AppBootstrap.init).
        CompletableFuture<Object> activated = new CompletableFuture<>();
        ObservableBase.getSessionManager2().loadData(registration, activated::complete, RuntimeEnvironment.getApplication());
        activated.get(10, TimeUnit.SECONDS);
        ((StorageManager) AppContainer.getInstance().storage).put("app_stt_apr_trm_key", true, false);
    }

    /**
     * Stops the server. The SDK's session controller and its session store are one per process: the session this
     * sign-in stored is dropped, for the tests after it.
     */
    public void signOut() throws Exception {
        server.stop();
        ObservableBase.getSessionManager2().holder = null;
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(() ->
                ((ActiveSessionDao) ItemStoreHolder.storeLazy.getValue()).database.clearAllTables()).get();
    }

    /**
     * A newer app config (its data block) on the server for this driver, fetched as a forced config sync fetches it;
     * returns once the app's config in use shows it.
     */
    public void serveAppConfig(int version, String data, Predicate<RemoteAppConfig> fetched) throws Exception {
        server.putConfig(phone, "app", version, new JSONObject(data));
        TaggedHolder config = (TaggedHolder) AppContainer.getInstance().configStore;
        // The config in use (the bundled one, an earlier fetch's) can pass the test before this fetch lands: the wait is
        // also for the fetch's callback, which comes once its config is in use.
        java.util.concurrent.atomic.AtomicBoolean landed = new java.util.concurrent.atomic.AtomicBoolean();
        config.fetchAppConfig(true, true, new unnamed.ResultCallback3() {
            @Override
            public void onSuccess() {
                landed.set(true);
            }

            @Override
            public void onFailure() {
            }
        });
        waitFor(() -> landed.get() && fetched.test(config.getCameraConfig()));
    }

    /** Keeps a body the server answers a GET of the path with (the stand-in keeps a POSTed body under its path). */
    public void serverHolds(String path, String body) throws Exception {
        network.getClient(RequestType2.JSON).post(path, new HashMap<>(), body, "Test", (code, reply) -> code);
    }

    public static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Up to 20 s, as VehicleApiFixture.await: the app's work off the main thread is slower on a loaded CI machine. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    public static boolean shows(View view, String text) {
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
