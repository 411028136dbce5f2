package com.privilia.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.privilia.ProviderRunner;
import com.privilia.intsdk.SdkCore;
import com.privilia.services.fcm.DrvFirebaseMessagingService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppServices;
import unnamed.CommandRequest;
import unnamed.CommandTask;
import unnamed.CommandsResponse;
import unnamed.DeviceStore;
import unnamed.TaskStatus;
import unnamed.UploadResult;
import unnamed.CrashKitUtils;
import unnamed.DeviceTokenUploadCallback;
import unnamed.ObservableBase;
import unnamed.PermissionHelper;
import unnamed.SdkRuntimeKt;
import unnamed.ServiceLocator;
import unnamed.TaskResult;
import unnamed.WorkPolicyHelper;

/** Push messages with the server's remote commands, handed to the app's Firebase messaging service. */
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
        String coreConfig = "{\"info\":{\"config_ver\":4},\"data\":{}}";
        String commands = new JSONObject().put("config", coreConfig).put("upload_all", 1).toString();

        messagingService().onMessageReceived(message(commands, "batch-7"));

        assertEquals("POST", awaitRequest("client/commands/batch-7/ack").method);
        JSONObject stored = new JSONObject(AppServices.getStorageManager().getString("n_cr_cnf_k", null));
        assertEquals(4, stored.getJSONObject("info").getInt("config_ver"));
        // upload_all: the files' upload runs, and ends with no file waiting.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("S3UploadSyncWorker_one_time"));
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

    /** A config change asks the app for its part too (the application API's sync): the app config is fetched anew. */
    @Test
    public void aConfigChangeCommandSyncsTheAppConfigToo() throws Exception {
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        workManager.cancelAllWork().getResult().get(); // the runs the app's start queued
        workManager.pruneWork().getResult().get();

        messagingService().onMessageReceived(message("{\"cid\":6}", null));

        assertFalse(workInfos("AppConfigSyncWorker_one_time").isEmpty());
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

    /** The ack's reply completes the batch's command task (DebugPanel kind 16 hands it to TaskCallback kind 16). */
    @Test
    public void theAckOfABatchCompletesItsCommandTask() throws Exception {
        CommandTask task = new CommandTask();
        // As the messaging service hands a pushed batch on.
        new DeviceStore(16, new CommandRequest(task))
                .onResult(new UploadResult(200, new CommandsResponse("{\"upload_all\":1}", "batch-9"), null));

        assertEquals(TaskStatus.SUCCESS, task.result.get(10, TimeUnit.SECONDS));
        assertEquals("POST", lastRequest("client/commands/batch-9/ack").method);
    }

    @Test
    public void pushedEngineeringCommandsRunAndAnEmptyListFails() throws Exception {
        FirebaseMessagingService service = messagingService();

        service.onMessageReceived(message(new JSONObject().put("eng", new JSONArray().put("1")).toString(), null));
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("EngCommandWorker_one_time"));

        service.onMessageReceived(message(new JSONObject().put("eng", new JSONArray()).toString(), null));
        assertEquals(WorkInfo.State.FAILED, awaitWork("EngCommandWorker_one_time"));
    }

    /**
     * A notification push, as FCM hands one to the app in the foreground: with a page in "url" it is a link
     * notification, without one a campaign notification whose tap shows its text on the main screen.
     */
    @Test
    public void campaignAndLinkPushesShowTheirNotifications() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        FirebaseMessagingService service = messagingService();

        service.onMessageReceived(notification("Summer campaign", "Drive well this summer", null));
        Notification campaign = shadowOf(manager).getNotification(115);
        assertEquals("Drive well this summer", campaign.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(campaign.contentIntent).getSavedIntent();
        assertEquals("Drive well this summer", open.getStringExtra("notif_campaign_msg"));

        service.onMessageReceived(notification("New terms", "Read them", "https://example.com/terms"));
        Notification link = shadowOf(manager).getNotification(85);
        assertEquals("New terms", link.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("https://example.com/terms",
                shadowOf(link.contentIntent).getSavedIntent().getStringExtra("notif_extra_link"));
    }

    /** A notification message as FCM delivers it (its notification keys beside the data). */
    private static RemoteMessage notification(String title, String body, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        if (url != null) {
            bundle.putString("url", url);
        }
        return new RemoteMessage(bundle);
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
