package com.privilia.workers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import apistandin.ApiServerStandIn;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import unnamed.AppServices;
import unnamed.SessionManager2;

/**
 * The set-up the workers' tests share (as BackgroundWorkTest's): a signed-in driver on the API server stand-in, the
 * real WorkManager that the app's start set up, run on the main looper until a unique work is finished.
 */
public abstract class WorkerTestBase {
    protected static final String PHONE = "+34600000012";

    protected ApiServerStandIn server;
    protected String token;

    @Before
    public void signIn() throws Exception {
        // A device names the main process after the package; Robolectric leaves it null (see BackgroundWorkTest).
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        server = new ApiServerStandIn(0);
        server.start();
        token = server.signIn(PHONE);
        AppServices.getStorageManager().putString("stack_storage", server.baseUrl(), false);
        AppServices.getNetworkManager().connect(server.baseUrl());
        SessionManager2.getInstance().saveAccessToken(token);
        networkOnline();
    }

    /**
     * The device is on a validated network, as a phone online is (WorkManager's CONNECTED constraint asks for
     * a validated network on API 26+; Robolectric's default network has no capabilities): set on the active
     * network and told to the callbacks already registered, as the platform tells them.
     */
    private static void networkOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Network network = connectivity.getActiveNetwork();
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, capabilities);
        }
    }

    @After
    public void stopServer() throws Exception {
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().getResult().get();
        server.stop();
    }

    protected static List<WorkInfo> workInfos(String name) throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get();
    }

    /** Runs the main looper (where WorkManager starts a worker) until the unique work is done. */
    protected static WorkInfo.State awaitWork(String name) throws Exception {
        long end = System.currentTimeMillis() + 30_000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = workInfos(name);
            if (!infos.isEmpty() && infos.get(0).getState().isFinished()) {
                return infos.get(0).getState();
            }
            Thread.sleep(20L);
        }
        throw new AssertionError(name + " did not finish: " + workInfos(name));
    }

    protected ApiServerStandIn.Received lastRequest(String path) {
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

    /** Waits (running the main looper) for the stand-in to receive a request of the path. */
    protected ApiServerStandIn.Received awaitRequest(String path) throws Exception {
        long end = System.currentTimeMillis() + 10_000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ApiServerStandIn.Received found = lastRequest(path);
            if (found != null) {
                return found;
            }
            Thread.sleep(20L);
        }
        throw new AssertionError("no request of " + path);
    }
}
