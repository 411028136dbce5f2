package unnamed;

import android.content.DialogInterface;

import com.privilia.utils.SurveyData;

/**
 * The survey dialog's "no" button: logs the answer and, for an automatic display, records it in the
 * survey history. The display count is left as it is, so the survey may come back after its delay.
 */
public final class SurveyNoListener implements DialogInterface.OnClickListener {
    public final SurveyData surveyData;
    public final boolean manual;

    public SurveyNoListener(SurveyData surveyData, boolean manual) {
        this.surveyData = surveyData;
        this.manual = manual;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics()
            .log(AnalyticsEvent2.survey_link, "id: " + surveyData.id + " taken n");
        if (!manual) {
            SurveyHistory.saveLastDisplay(System.currentTimeMillis(), 1, surveyData.id);
        }
        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "home", "feedback", "tap", "survey_no_tapped");
    }
}
