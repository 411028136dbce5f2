package com.privilia.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import androidx.work.WorkInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.privilia.ProviderRunner;
import com.privilia.intsdk.SdkCore;
import com.privilia.services.fcm.DrvFirebaseMessagingService;
import com.valrazo.infrastructure.workers.BaseWorker;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppServices;
import unnamed.CrashKitUtils;
import unnamed.DeviceTokenUploadCallback;
import unnamed.ObservableBase;
import unnamed.PermissionHelper;
import unnamed.ReplaceMode;
import unnamed.SdkRuntimeKt;
import unnamed.ServiceLocator;
import unnamed.TaskResult;
import unnamed.TypedHolder;
import unnamed.WorkPolicyHelper;

/** Push messages with the server's remote commands (issue 11), handed to the app's Firebase messaging service. */
@RunWith(ProviderRunner.class)
public class PushCommandsTest extends WorkerTestBase {

    /** The service Firebase hands a message to: the manifest's MESSAGING_EVENT service of the highest priority. */
    private static FirebaseMessagingService messagingService() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ResolveInfo resolved = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(DrvFirebaseMessagingService.class.getName(), resolved.serviceInfo.name);
        return Robolectric.setupService(DrvFirebaseMessagingService.class);
    }

    private static RemoteMessage message(String commands, String id) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("app@fcm.googleapis.com").addData("commands", commands);
        return (id == null ? builder : builder.addData("id", id)).build();
    }

    @Test
    public void pushedCommandsRunAndAreAcked() throws Exception {
        String coreConfig = "{\"header\":{\"version\":4},\"data\":{}}";
        String commands = new JSONObject().put("config", coreConfig).put("upload_all", 1).toString();

        messagingService().onMessageReceived(message(commands, "batch-7"));

        assertEquals("POST", awaitRequest("client/commands/batch-7/ack").method);
        JSONObject stored = new JSONObject(AppServices.getStorageManager().getString("n_cr_cnf_k", null));
        assertEquals(4, stored.getJSONObject("header").getInt("version"));
        assertFalse(workInfos("S3UploadSyncWorker_one_time").isEmpty());
    }

    @Test
    public void theOtherPushedCommandsReachTheirHandlers() throws Exception {
        CrashKitUtils.addPendingTripId(43L);
        String commands = new JSONObject().put("cid", 5).put("reg", new JSONObject().put("t", 7).put("r", 0))
                .put("spd_l", 1).put("exe", 2).toString();

        messagingService().onMessageReceived(message(commands, null));

        assertFalse(workInfos("CoreConfigSyncWorker_one_time").isEmpty()); // cid: the core config is fetched anew
        assertEquals(7, AppServices.getStorageManager().getInt("top_i", -1)); // reg: the new topology, and
        assertEquals(300, AppServices.getStorageManager().getInt("top_r", -1)); // no radius reads as 300
        assertFalse(workInfos("SplSyncWorker_one_time").isEmpty()); // spd_l: the speed limits are sent
        assertFalse(workInfos("S3UploadSyncWorker_one_time").isEmpty()); // exe bit 2: the files are uploaded
    }

    @Test
    public void aBatchIsAckedEvenWhenItsCommandsDoNotParseAndOnlyWithAnId() throws Exception {
        FirebaseMessagingService service = messagingService();

        service.onMessageReceived(message("{not json", "batch-8"));
        awaitRequest("client/commands/batch-8/ack");

        server.received.clear();
        service.onMessageReceived(message("{\"upload_all\":1}", null));
        assertFalse(workInfos("S3UploadSyncWorker_one_time").isEmpty());
        Thread.sleep(300L);
        synchronized (server.received) {
            for (apistandin.ApiServerStandIn.Received r : server.received) {
                assertFalse(r.path, r.path.endsWith("/ack"));
            }
        }
    }

    @Test
    public void engineeringCommandsRunAndAnEmptyListFails() throws Exception {
        // TypedHolder's request role: EngCommandWorker with the commands under commands_key (nothing in the tree
        // creates one yet).
        BaseWorker.enqueueWithPolicy(RuntimeEnvironment.getApplication(), ReplaceMode.HARD_REPLACE,
                new TypedHolder(0, new String[] {"1"}));
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("EngCommandWorker_one_time"));

        BaseWorker.enqueueWithPolicy(RuntimeEnvironment.getApplication(), ReplaceMode.HARD_REPLACE,
                new TypedHolder(0, new String[0]));
        assertEquals(WorkInfo.State.FAILED, awaitWork("EngCommandWorker_one_time"));
    }

    /**
     * Firebase's new token runs one FcmTokenUploadWorker. The driver is signed in, but a JVM has no Play services, so
     * the task's availability check fails: the run succeeds without asking for the token or sending it.
     */
    @Test
    public void aNewTokenRunsTheTokenUploadWhichStopsAtThePlayServicesCheck() throws Exception {
        // The driver's registration as the activation stores it, and their session as the next app start loads it.
        AppServices.getStorageManager().putString("drv_partner_id", "registration-1", false);
        ObservableBase.getSessionManager2().startSession();
        assertTrue(ServiceLocator.isActive());
        assertFalse(SdkRuntimeKt.isStarted(SdkCore.getInstance()));
        assertNotEquals(ConnectionResult.SUCCESS,
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(RuntimeEnvironment.getApplication()));

        messagingService().onNewToken("token-1");

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("FcmTokenUploadWorker_one_time"));
        assertNull(lastRequest("client/push/device_token"));
    }

    /**
     * The token that Play services hands to the token upload's task (FirebaseMessaging's token task, completed here as
     * Play services completes it) is posted with the driver's iid, and the server's answer ends the run.
     */
    @Test
    public void aTokenFromPlayServicesIsUploadedAndTheReplyEndsTheRun() throws Exception {
        AtomicReference<TaskResult> status = new AtomicReference<>();
        PermissionHelper run = new PermissionHelper(6, null) { // the worker's end, as FcmTokenUploadWorker's
            @Override
            public void postStatus(TaskResult result) {
                status.set(result);
            }
        };

        new DeviceTokenUploadCallback(new WorkPolicyHelper(12), run).onResult(Tasks.forResult("token-1"));

        JSONObject sent = new JSONObject(awaitRequest("client/push/device_token").bodyText());
        assertEquals("token-1", sent.getString("device_token"));
        assertEquals(AppServices.getUserData().getIid(), sent.getInt("iid"));
        assertEquals("prod", sent.getString("env"));
        long end = System.currentTimeMillis() + 10_000L;
        while (status.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20L);
        }
        assertEquals(TaskResult.SUCCESS, status.get());
    }
}
