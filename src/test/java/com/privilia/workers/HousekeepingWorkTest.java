package com.privilia.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.privilia.ProviderRunner;
import com.privilia.core.common.wrk.TestWorker;
import com.privilia.core.driving.detection.freqLocation.FrequentLocation;
import com.valrazo.infrastructure.workers.BaseWorker;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import unnamed.AppServices;
import unnamed.AppUtils3;
import unnamed.FrequencyFilter;
import unnamed.FrequencyFilterConfig;
import unnamed.ObservableBase;
import unnamed.OneTimeRequest;
import unnamed.RemoteConfig;
import unnamed.ReplaceMode;
import unnamed.ServiceLocator;
import unnamed.TaskKind;

/** The housekeeping workers, scheduled where the app schedules them (the system events receiver). */
@RunWith(ProviderRunner.class)
public class HousekeepingWorkTest extends WorkerTestBase {

    /** A system broadcast to the app's manifest receivers, as the platform sends it. */
    private static void systemEvent(String action) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WorkInfo.State state(String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        return workInfos(name).get(0).getState();
    }

    @Test
    public void anAppUpdateReschedulesTheHousekeepingWorkers() throws Exception {
        systemEvent(Intent.ACTION_MY_PACKAGE_REPLACED);

        // The info collector runs at once and notes when it ran.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("InfoCollectorWorker_one_time"));
        assertTrue(ServiceLocator.getPreferenceStore().getLong("pref_apps_info_sync_tm") > 0L);
        assertEquals(WorkInfo.State.ENQUEUED, state("PeriodicExecutionWorker_periodic"));
        // The charging-state check waits for the device to charge.
        assertEquals(WorkInfo.State.ENQUEUED, state("ChargingStateWorker_one_time"));

        Context app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        app.sendBroadcast(new Intent(BatteryManager.ACTION_CHARGING));
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("ChargingStateWorker_one_time"));
    }

    @Test
    public void aBootRunsThePeriodicExecutionOnce() throws Exception {
        systemEvent(Intent.ACTION_BOOT_COMPLETED);

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("PeriodicExecutionWorker_one_time"));
        assertTrue(AppServices.getStorageManager().getLong("lst_prd_wrk_rn_tm") > 0L);
        // Each periodic run asks for the app config.
        assertFalse(workInfos("AppConfigSyncWorker_one_time").isEmpty());
    }

    @Test
    public void theTransitionApiRestartIsPeriodicOnlyWhileTheConfigSetsAnInterval() throws Exception {
        RemoteConfig.apply("{\"info\":{\"config_ver\":1},\"data\":{\"detection\":{\"transitionApi\":{\"enabled\":true,\"threshold\":30}}}}", "force");
        AppUtils3.enqueueTransitionRestart(ReplaceMode.KEEP);
        assertEquals(WorkInfo.State.ENQUEUED, state("TransitionApiRestartWorker_periodic"));

        RemoteConfig.apply("{\"info\":{\"config_ver\":2},\"data\":{\"detection\":{\"transitionApi\":{\"enabled\":true,\"threshold\":0}}}}", "force");
        AppUtils3.enqueueTransitionRestart(ReplaceMode.KEEP);
        long end = System.currentTimeMillis() + 5_000L;
        while (state("TransitionApiRestartWorker_periodic") != WorkInfo.State.CANCELLED && System.currentTimeMillis() < end) {
            Thread.sleep(20L);
        }
        assertEquals(WorkInfo.State.CANCELLED, state("TransitionApiRestartWorker_periodic"));
    }

    @Test
    public void leavingAirplaneModeRunsThePostponedGeofenceUpdate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        systemEvent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        assertTrue(workInfos("PostponedGeofenceUpdateWorker_one_time").isEmpty());

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        systemEvent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("PostponedGeofenceUpdateWorker_one_time"));
    }

    /**
     * A trip's end (TripRecorder3.stopRecordingService) queues TaskKind 13's request: FreqLocationSyncWorker fetches
     * the driver's frequent locations, and the end-of-trip stop check gets them.
     */
    @Test
    public void freqLocationSyncHandsTheDriversFrequentLocationsToTheStopCheck() throws Exception {
        String path = "enrollments/" + AppServices.getUserData().getPEnIK() + "/drivers/null/freq_loc";
        server.putRawReply(path, "[{\"name\":\"home\",\"location\":[45.0,9.0],\"radius\":150}]");

        BaseWorker.enqueueWithPolicy(RuntimeEnvironment.getApplication(), ReplaceMode.KEEP, new TaskKind(13));

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("FreqLocationSyncWorker_one_time"));
        List<FrequentLocation> locations = ((FrequencyFilterConfig) FrequencyFilter.getInstance().config).settings.frequency.locations;
        assertEquals(1, locations.size());
        assertEquals("home", locations.get(0).getName());
        assertEquals(150, locations.get(0).getRadius());
    }

    /**
     * StandbyWorker: the code schedules the standby reset only on Android 9 or older (WorkPolicyHelper.
     * scheduleStandbyReset); on this SDK a boot with standby on schedules nothing. Its task, run through WorkManager
     * from the request the scheduler would enqueue, notes the display check time and succeeds; with standby off it
     * fails.
     */
    @Test
    public void theStandbyResetIsScheduledOnlyOnOldDevicesAndItsRunNeedsStandbyOn() throws Exception {
        // A registered driver's session (as PushCommandsTest's): the scheduler queues the run only while it is active.
        AppServices.getStorageManager().putString("drv_partner_id", "registration-1", false);
        ObservableBase.getSessionManager2().startSession();
        RemoteConfig.apply("{\"info\":{\"config_ver\":1},\"data\":{\"settings\":{\"device\":{\"standby\":"
                + "{\"enabled\":true,\"resetIntervalSec\":600,\"resetDurationSec\":5,\"forceShowPeriodSec\":3600}}}}}", "force");
        assertTrue(ServiceLocator.isActive());
        systemEvent(Intent.ACTION_BOOT_COMPLETED);
        assertTrue(workInfos("StandbyWorker_one_time").isEmpty());
        assertEquals(0L, AppServices.getStorageManager().getLong("pref_stndby_md_chk_tm"));

        BaseWorker.enqueueWithPolicy(RuntimeEnvironment.getApplication(), ReplaceMode.HARD_REPLACE, new OneTimeRequest());
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("StandbyWorker_one_time"));
        assertTrue(AppServices.getStorageManager().getLong("pref_stndby_md_chk_tm") > 0L);

        RemoteConfig.apply("{\"info\":{\"config_ver\":2},\"data\":{\"settings\":{\"device\":{\"standby\":"
                + "{\"enabled\":false}}}}}", "force");
        BaseWorker.enqueueWithPolicy(RuntimeEnvironment.getApplication(), ReplaceMode.HARD_REPLACE, new OneTimeRequest());
        assertEquals(WorkInfo.State.FAILED, awaitWork("StandbyWorker_one_time"));
    }

    /**
     * TestWorker: nothing in the app schedules it (a test hook run by its class name, as WorkManager runs any worker);
     * its task (on the main thread) logs its run and succeeds.
     */
    @Test
    public void theTestWorkerLogsItsRunAndSucceeds() throws Exception {
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueueUniqueWork("TestWorker_one_time",
                ExistingWorkPolicy.REPLACE, new OneTimeWorkRequest.Builder(TestWorker.class).build());

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("TestWorker_one_time"));
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("TestWorker").get(0);
        assertEquals("run", logged.msg);
    }
}
