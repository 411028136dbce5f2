package unnamed;

import android.content.Context;

/**
 * The last answer given to an automatically shown survey: when, which answer (0 yes, 1 no) and to
 * which survey, kept beside the survey's display count in the "survey_pref" preferences.
 */
public final class SurveyHistory {
    public static void saveLastDisplay(long time, int answer, String surveyId) {
        AppServices.appContext.getSharedPreferences("survey_pref", Context.MODE_PRIVATE)
            .edit()
            .putLong("last_answer_date_key", time)
            .putInt("last_answer_key", answer)
            .putString("last_answer_id_key", surveyId)
            .apply();
    }
}
