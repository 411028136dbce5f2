/*
 * Handles the survey dialog's yes button. It marks the survey as used up, logs the tap, records
 * automatic showings in SurveyHistory and opens the survey URL in another app.
 */
package com.privilia.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import unnamed.AnalyticsEvent;
import unnamed.AppComponent;
import unnamed.AppContainer;
import unnamed.AnalyticsEvent2;
import unnamed.ServiceLocator;
import unnamed.SurveyHistory;

public final class SurveyYesListener implements DialogInterface.OnClickListener {

	public final Context context;
	public final SurveyData surveyData;
	public final boolean manual;

	public SurveyYesListener(final Context context,
					  final SurveyData surveyData,
					  boolean manual) {
		this.context = context;
		this.surveyData = surveyData;
		this.manual = manual;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Storing max + 1 makes the count check in shouldShowSurvey fail until saveSurveyData
		// resets the count. For example, a max of 3 stores 4.
		int numDisplay = surveyData.maxNumDisplays + 1;
		context.getSharedPreferences("survey_pref", Context.MODE_PRIVATE)
			.edit()
			.putInt("displayed_count_key", numDisplay)
			.apply();
		((AppComponent) AppContainer.getInstance().appComponent).getAnalytics()
			.log(AnalyticsEvent2.survey_link, "id: " + surveyData.id + " taken y");
		// Only automatic displays are recorded in the history.
		if (!manual) {
			SurveyHistory.saveLastDisplay(System.currentTimeMillis(), 0, surveyData.id);
		}
		ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "home", "feedback", "tap", "survey_yes_tapped");
		// If no app can open the URL, the exception is only printed and nothing opens.
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(surveyData.surveyUrl));
			context.startActivity(i);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
