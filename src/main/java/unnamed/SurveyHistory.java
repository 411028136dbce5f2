package unnamed;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.privilia.common_workers.SurveyUpdateWorker;

/**
 * The last answer given to an automatically shown survey: when, which answer (0 yes, 1 no) and to
 * which survey, kept beside the survey's display count in the "survey_pref" preferences, and sent to the server by
 * one SurveyUpdateWorker run (TaskKind kind 21: c_response_type 0 accept, 1 pending). "Yes" accepts; "no" leaves the
 * survey pending, as it may show again after its delay. A newer answer replaces one still waiting to be sent.
 */
public final class SurveyHistory {
    public static void saveLastDisplay(long time, int answer, String surveyId) {
        AppServices.appContext.getSharedPreferences("survey_pref", Context.MODE_PRIVATE)
            .edit()
            .putLong("last_answer_date_key", time)
            .putInt("last_answer_key", answer)
            .putString("last_answer_id_key", surveyId)
            .apply();
        Data answerData = new Data.Builder().putString("survey_id", surveyId).putInt("c_response_type", answer)
            .putLong("interaction_ts", time).build();
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        WorkManager.getInstance(AppServices.appContext).enqueueUniqueWork("SurveyUpdateWorker_one_time",
            ExistingWorkPolicy.REPLACE,
            new OneTimeWorkRequest.Builder(SurveyUpdateWorker.class).setInputData(answerData).setConstraints(constraints).build());
    }
}
