package com.privilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import apistandin.ApiServerStandIn;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.ConfigResponse;
import unnamed.TaggedHolder;
import unnamed.AppUtils3;
import unnamed.SessionManager2;
import unnamed.StorageManager;

/**
 * The workers, run by the real WorkManager that the app's start sets up (androidx.work:work-testing is
 * not served by the registries this build reaches), against the API server stand-in.
 */
@RunWith(ProviderRunner.class)
public class BackgroundWorkTest {
    private static final String PHONE = "+34600000011";

    private ApiServerStandIn server;

    @Before
    public void signIn() throws Exception {
        // A device names the app's main process after the package; Robolectric leaves ApplicationInfo.processName
        // null, and WorkManager's scheduler would take this process for a secondary one and run nothing.
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        server = new ApiServerStandIn(0);
        server.start();
        String token = server.signIn(PHONE);
        AppServices.getStorageManager().putString("stack_storage", server.baseUrl(), false);
        AppServices.getNetworkManager().connect(server.baseUrl());
        SessionManager2.getInstance().saveAccessToken(token);
    }

    @After
    public void stopServer() throws Exception {
        // No work of this app may run on after the test, in the next test's process.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().getResult().get();
        server.stop();
    }

    /** Runs the main looper (where WorkManager starts a worker) until the unique work is done. */
    private static WorkInfo.State awaitWork(String name) throws Exception {
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 30_000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(name).get();
            if (!infos.isEmpty() && infos.get(0).getState().isFinished()) {
                return infos.get(0).getState();
            }
            Thread.sleep(20L);
        }
        throw new AssertionError(name + " did not finish: " + workManager.getWorkInfosForUniqueWork(name).get());
    }

    private ApiServerStandIn.Received lastRequest(String path) {
        ApiServerStandIn.Received found = null;
        synchronized (server.received) {
            for (ApiServerStandIn.Received r : server.received) {
                if (r.path.equals(path)) {
                    found = r;
                }
            }
        }
        return found;
    }

    @Test
    public void appConfigSyncStoresTheNewerConfigWhichTakesEffectAndIsKeptOverAnOlderOne() throws Exception {
        server.putConfig(PHONE, "app", 3, new JSONObject("{\"rateUs\":{\"prompt\":{\"enabled\":true}}}"));

        AppUtils3.enqueueKeepFlag(false);

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("AppConfigSyncWorker_one_time"));
        StorageManager storage = AppServices.getStorageManager();
        JSONObject stored = new JSONObject(storage.getString("app_spc_cnf_key", null));
        assertEquals(3, stored.getJSONObject("info").getInt("config_ver"));
        assertTrue(stored.getJSONObject("data").getJSONObject("rateUs").getJSONObject("prompt").getBoolean("enabled"));
        // The synced config is the one in use at once (not only at the next start).
        assertEquals(3, ((ConfigResponse) ((TaggedHolder) AppContainer.getInstance().configStore).first).header.configVersion);

        // The app now asks with config_ver 3: an older config on the server overwrites nothing.
        server.putConfig(PHONE, "app", 2, new JSONObject());
        AppUtils3.enqueueKeepFlag(false);
        assertEquals(WorkInfo.State.FAILED, awaitWork("AppConfigSyncWorker_one_time"));
        assertEquals(3, new JSONObject(storage.getString("app_spc_cnf_key", null)).getJSONObject("info").getInt("config_ver"));
    }

    @Test
    public void appConfigOfAnEqualOrOlderVersionChangesNothing() throws Exception {
        // The bundled app config the app started with is version 1.
        for (int version : new int[] {1, 0}) {
            server.putConfig(PHONE, "app", version, new JSONObject("{\"rateUs\":{\"prompt\":{\"enabled\":true}}}"));

            AppUtils3.enqueueKeepFlag(false);

            assertEquals(WorkInfo.State.FAILED, awaitWork("AppConfigSyncWorker_one_time"));
            assertNull(AppServices.getStorageManager().getString("app_spc_cnf_key", null));
        }
    }

    @Test
    public void coreConfigSyncKeepsTheNewerConfigOnly() throws Exception {
        StorageManager storage = AppServices.getStorageManager();
        server.putConfig(PHONE, "core", 3, new JSONObject());
        // A remote config-change command asks for this sync (CommandChangeConfig).
        AppUtils3.enqueueSoftReplace(false);
        awaitWork("CoreConfigSyncWorker_one_time");
        assertEquals(3, new JSONObject(storage.getString("n_cr_cnf_k", null)).getJSONObject("info").getInt("config_ver"));

        // The app now asks with config_ver 3: an older config on the server changes nothing, and its "no update" (304)
        // is the sync's success.
        server.putConfig(PHONE, "core", 2, new JSONObject());
        AppUtils3.enqueueSoftReplace(false);
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("CoreConfigSyncWorker_one_time"));
        assertEquals(3, new JSONObject(storage.getString("n_cr_cnf_k", null)).getJSONObject("info").getInt("config_ver"));
        assertNotNull(lastRequest("client/config/services/core"));
    }
}
