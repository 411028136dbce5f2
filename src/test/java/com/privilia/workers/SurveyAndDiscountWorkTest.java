package com.privilia.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.privilia.ProviderRunner;
import com.privilia.common_workers.SurveyFetchWorker;
import com.privilia.utils.SurveyManager;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AppServices;
import unnamed.SystemUtils;

/**
 * The survey and discount workers. A signed-in driver's session start queues the survey fetch and the
 * discount notification as daily work (SystemUtils.scheduleWorkers); the survey dialog's answer queues the survey update.
 */
@RunWith(ProviderRunner.class)
public class SurveyAndDiscountWorkTest extends WorkerTestBase {

    private static WorkInfo.State run(Class<? extends ListenableWorker> worker, Data input) throws Exception {
        String name = worker.getSimpleName() + "_one_time";
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(worker).setInputData(input).build());
        return awaitWork(name);
    }

    /**
     * The app's workers as a signed-in driver's session start schedules them (AppBootstrap.init, once a process): the
     * daily survey fetch is queued, and the daily discount run runs at once on the device online (the set-up's network).
     */
    @Test
    public void theDailyDiscountWorkTellsTheDriverTheDiscountWasUpdated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppServices.getConfigController().loadCoreConfig();
        SystemUtils.Companion.scheduleWorkers();
        assertFalse(workInfos("SurveyFetchWorker_periodic").isEmpty());

        long end = System.currentTimeMillis() + 30_000L;
        while (shadowOf(manager).getNotification(101) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20L);
        }

        Notification shown = shadowOf(manager).getNotification(101);
        assertEquals("Estimated discount", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void surveyFetchKeepsTheInviteUntilTheServerWithdrawsIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server.putRawReply("surveys", "{\"data\":{\"id\":\"s1\",\"url\":\"https://example.com/s1\"}}");
        assertEquals(WorkInfo.State.SUCCEEDED, run(SurveyFetchWorker.class, Data.EMPTY));
        assertEquals("s1", SurveyManager.getSurveyData(app).id);

        server.putRawReply("surveys", "{\"data\":null}");
        assertEquals(WorkInfo.State.SUCCEEDED, run(SurveyFetchWorker.class, Data.EMPTY));
        assertNull(SurveyManager.getSurveyData(app));
    }

    /** The main screen's survey prompt, answered "not now": the answer is sent, the survey left pending. */
    @Test
    public void theSurveyDialogsAnswerIsSent() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SurveyManager.saveSurveyData(host, new JSONObject().put("id", "s1").put("title", "A survey").put("body", "Tell us")
                .put("yes_button_caption", "Yes").put("no_button_caption", "Not now").put("max_num_displays", 2)
                .put("min_delay_minutes", 0).put("survey_url", "https://example.com/s1").toString());

        SurveyManager.maybeShowSurvey(host);
        long before = System.currentTimeMillis();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("SurveyUpdateWorker_one_time"));
        JSONObject sent = new JSONObject(lastRequest("surveys/s1").bodyText());
        assertEquals("pending", sent.getString("client_response"));
        assertTrue(sent.getLong("interaction_timestamp") >= before);
    }
}
