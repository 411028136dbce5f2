package com.privilia.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.privilia.ProviderRunner;
import com.privilia.common_workers.DiscountNotifWorker;
import com.privilia.common_workers.SurveyFetchWorker;
import com.privilia.common_workers.SurveyUpdateWorker;
import com.privilia.utils.SurveyManager;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The survey and discount workers of issue 11. Nothing in the tree schedules them (their push messages are not in it),
 * so each is enqueued under its unique name as the workers' requests name theirs.
 */
@RunWith(ProviderRunner.class)
public class SurveyAndDiscountWorkTest extends WorkerTestBase {

    private static WorkInfo.State run(Class<? extends ListenableWorker> worker, Data input) throws Exception {
        String name = worker.getSimpleName() + "_one_time";
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(worker).setInputData(input).build());
        return awaitWork(name);
    }

    @Test
    public void discountWorkerTellsTheDriverTheDiscountWasUpdated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        assertEquals(WorkInfo.State.SUCCEEDED, run(DiscountNotifWorker.class, Data.EMPTY));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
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

    @Test
    public void surveyUpdateSendsTheDriversAnswer() throws Exception {
        Data answer = new Data.Builder().putString("survey_id", "s1").putInt("c_response_type", 2)
                .putLong("interaction_ts", 1_700_000_000L).build();

        assertEquals(WorkInfo.State.SUCCEEDED, run(SurveyUpdateWorker.class, answer));

        JSONObject sent = new JSONObject(lastRequest("surveys/s1").bodyText());
        assertEquals("decline", sent.getString("client_response"));
        assertEquals(1_700_000_000L, sent.getLong("interaction_timestamp"));
    }
}
