package com.privilia.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import androidx.work.WorkInfo;
import apistandin.ApiServerStandIn;
import com.privilia.ProviderRunner;
import com.privilia.core.data.device.wifi.WifiEventRecorder;
import com.privilia.core.driving.helpers.BaseTripData;
import java.util.HashMap;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import unnamed.AppServices;
import unnamed.AppUtils3;
import unnamed.ConnectionState;
import unnamed.CrashKitUtils;
import unnamed.RemoteConfig;
import unnamed.RequestType2;
import unnamed.ReplaceMode;
import unnamed.SessionType;
import unnamed.UploadScheduler;
import unnamed.VehicleType;

/** The upload and sync workers (beyond S3UploadSyncWorker), run by WorkManager against the API stand-in. */
@RunWith(ProviderRunner.class)
public class UploadWorkersTest extends WorkerTestBase {

    @Test
    public void speedLimitSyncPostsTheQueuedTripsAndTakesThemOffTheQueue() throws Exception {
        CrashKitUtils.addPendingTripId(41L);
        CrashKitUtils.addPendingTripId(42L);

        // The remote command spd_l and the engineering panel start this sync.
        AppUtils3.enqueueReplace(0);

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("SplSyncWorker_one_time"));
        JSONObject body = new JSONObject(lastRequest("trips/posted_speed").bodyText());
        assertEquals("[41,42]", body.getJSONArray("trips").toString());
        assertTrue(CrashKitUtils.queuedTripIds().isEmpty());
    }

    @Test
    public void wifiEventsAreSentWhenTheConfigAsksForThem() throws Exception {
        RemoteConfig.apply("{\"info\":{\"config_ver\":1},\"data\":{\"dataCollection\":{\"trip\":{\"wifi_scan\":{\"enabled\":true}}}}}", "force");
        AppServices.getStorageManager().putString("pref_wifi_col_events",
                "[{\"info\":{\"ssid\":\"home\",\"bssid\":\"aa:bb\"},\"is_conn\":1}]", false);

        // A trip's end schedules the events' upload.
        UploadScheduler.scheduleEvents(ReplaceMode.HARD_REPLACE);

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("WifiDataWorker_one_time"));
        ApiServerStandIn.Received sent = lastRequest("client/wifi/events");
        assertNotNull(sent);
        assertTrue(sent.bodyText(), sent.bodyText().contains("\"ssid\":\"home\""));
    }

    @Test
    public void wifiEventsRecordedBeforeTheUploadAreAllSent() throws Exception {
        RemoteConfig.apply("{\"info\":{\"config_ver\":1},\"data\":{\"dataCollection\":{\"trip\":{\"wifi_scan\":{\"enabled\":true}}}}}", "force");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setNetworkId(1);
        shadowOf(connected).setSSID("home");
        shadowOf(wifi).setConnectionInfo(connected);

        // A speed check's start and its end each record an event before the upload runs.
        WifiEventRecorder.record(SessionType.speed_check, ConnectionState.start, null);
        WifiEventRecorder.record(SessionType.speed_check, ConnectionState.end, null);
        UploadScheduler.scheduleEvents(ReplaceMode.HARD_REPLACE);

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("WifiDataWorker_one_time"));
        String body = lastRequest("client/wifi/events").bodyText();
        assertEquals(body, 2, body.split("\"ssid\":\"home\"", -1).length - 1);
    }

    @Test
    public void statsUpdateStoresTheServersStatsAndTheirNextChange() throws Exception {
        // The sign-in stores the driver's enrollment (TypedHolder's login result).
        AppServices.getStorageManager().putString("p_en_i_k", "enr-1", false);
        String path = "enrollments/enr-1/drivers/null/stats";
        // The stats reply is a plain StatsData object (StatsData.fromJson2 reads it as it comes).
        statsOnServer(path, "{\"trips\":7,\"total_mileage\":120.5}");

        AppUtils3.enqueueKeep();

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("StatsUpdateWorker_one_time"));
        JSONObject stored = new JSONObject(AppServices.getStorageManager().getString("p_st_ke", null));
        assertEquals(7, stored.getInt("trips"));

        // New stats on the server (stamped with their modification date); the next start's stats update takes them.
        statsOnServer(path, "{\"trips\":9,\"total_mileage\":150.5}");
        AppUtils3.enqueueKeep();
        long end = System.currentTimeMillis() + 10_000L;
        while (!AppServices.getStorageManager().getString("p_st_ke", null).contains("\"trips\":9") && System.currentTimeMillis() < end) {
            awaitWork("StatsUpdateWorker_one_time");
        }
        assertEquals(9, new JSONObject(AppServices.getStorageManager().getString("p_st_ke", null)).getInt("trips"));
    }

    private static void statsOnServer(String path, String stats) {
        AppServices.getNetworkManager().getClient(RequestType2.JSON).post(path, new HashMap<>(), stats, "Test", (code, reply) -> code);
    }

    @Test
    public void tripTypesSyncSetsTheServersTypeOnTheStoredTrip() throws Exception {
        long start = 1_700_000_000_000L;
        AppServices.getTripStorageRepo().saveTrip(new BaseTripData(start, start + 600_000L, start, 5.0, null, 0), false);
        // The trip tags reply is a plain array of detection time, type and reason.
        server.putRawReply("trips/tags", "[{\"detection_ts\":" + start + ",\"type\":2,\"reason\":\"rail\"}]");

        // A trip's end and the app's return to the foreground ask for the trip types.
        AppUtils3.enqueueWithStatus(ReplaceMode.HARD_REPLACE, 0);

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("TripTypesSyncWorker_one_time"));
        BaseTripData trip = (BaseTripData) AppServices.getTripStorageRepo().collectTrips().get(0);
        assertEquals(VehicleType.TRAIN, trip.getType());
    }

    /**
     * The engineering panel's "bt sync events" and a trip's end (TripStartDetector) ask for BlueToothDataWorker; it is
     * queued only while the core config turns the network scan on. Its task names no endpoint and sends nothing.
     */
    @Test
    public void bluetoothDataSyncRunsOnlyWhileTheConfigTurnsTheScanOn() throws Exception {
        AppUtils3.enqueueDataSync(ReplaceMode.HARD_REPLACE);
        assertTrue(workInfos("BlueToothDataWorker_one_time").isEmpty());

        RemoteConfig.apply("{\"info\":{\"config_ver\":1},\"data\":{\"network\":{\"scanConfig\":{\"enabled\":true}}}}", "force");
        AppUtils3.enqueueDataSync(ReplaceMode.HARD_REPLACE);

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("BlueToothDataWorker_one_time"));
    }
}
