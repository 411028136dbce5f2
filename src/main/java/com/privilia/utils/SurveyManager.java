/*
 * Keeps one survey and its display history in the survey_pref preferences: the JSON, a display
 * count and the last display time. saveSurveyData replaces the JSON and clears the history.
 * maybeShowSurvey asks shouldShowSurvey, shows the dialog, then bumps the count and records the
 * time. getSurveyData reparses the stored JSON on every call, and showSurvey builds the dialog
 * whose yes and no listeners carry the manual flag.
 */
package com.privilia.utils;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.concurrent.TimeUnit;

import unnamed.AnalyticsEvent;
import unnamed.AppComponent;
import unnamed.AppContainer;
import unnamed.ViewFinder;
import unnamed.DateUtils;
import unnamed.DialogBuilder;
import unnamed.AnalyticsEvent2;
import unnamed.ServiceLocator;
import unnamed.SurveyNoListener;

/**
 * Helper class for showing survey dialog
 */

@SuppressWarnings("WeakerAccess")
public abstract class SurveyManager {

	/**
	 * True only for a parsed survey that has been shown fewer than maxNumDisplays times and whose
	 * last display is more than minDelayMinutes old. With no stored time, the default 0 counts as
	 * the epoch. Example: max 3, count 2, delay 60 and last shown 90 minutes ago gives true.
	 */
	public static boolean shouldShowSurvey(Context context) {
		SurveyData data = getSurveyData(context);
		if ((data != null)
			&& (context.getSharedPreferences("survey_pref", Context.MODE_PRIVATE)
			.getInt("displayed_count_key", 0) < data.maxNumDisplays)
			&& ((System.currentTimeMillis() - context.getSharedPreferences("survey_pref",
			Context.MODE_PRIVATE).getLong("last_display_date_key", 0)) > TimeUnit.MINUTES.toMillis(data.minDelayMinutes))) {
			return true;
		}
		return false;
	}

	/**
	 * Returns null when nothing is stored, when the string is empty, or when the JSON is
	 * malformed.
	 */
	public static SurveyData getSurveyData(Context context) {
		SurveyData surveyData = null;
		try {
			String surveyJson = context.getSharedPreferences("survey_pref", Context.MODE_PRIVATE)
				.getString("survey_data_key", null);
			if (!ViewFinder.isEmpty(surveyJson)) {
				surveyData = new Gson().fromJson(surveyJson, SurveyData.class);
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return surveyData;
	}

	public static void showSurvey(Context context,
								  SurveyData surveyData,
								  boolean manual) {


		// surveyData and its body must be non-null, or building the span throws.
		String msgText = surveyData.bodyText;
		SpannableStringBuilder str = new SpannableStringBuilder(msgText);
		str.setSpan(new ForegroundColorSpan(Color.GRAY), 0, msgText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(surveyData.titleText);
		dialogBuilder.setMessage(str);
		// Not cancelable, so the dialog closes only through one of its buttons.
		dialogBuilder.setCancelable(false);
		dialogBuilder.setPositiveButton(surveyData.yesBtnText, new SurveyYesListener(context, surveyData, manual));
		dialogBuilder.setNegativeButton(surveyData.noBtnText, new SurveyNoListener(surveyData, manual));
		dialogBuilder.show();

		ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "feedback", "prompt", "survey_appeared");
	}

	public static void maybeShowSurvey(Context context) {
		if (shouldShowSurvey(context)) {
			SurveyData surveyData = getSurveyData(context);
			// The count is read before showing and written after, so each automatic display adds
			// one, for example 1 becomes 2.
			int displayCount = context.getSharedPreferences("survey_pref", Context.MODE_PRIVATE).getInt("displayed_count_key", 0);
			SurveyManager.showSurvey(context, surveyData, false);
			displayCount += 1;
			context.getSharedPreferences("survey_pref",
				Context.MODE_PRIVATE).edit()
				.putInt("displayed_count_key", displayCount)
				.apply();
			context.getSharedPreferences("survey_pref",
				Context.MODE_PRIVATE).edit()
				.putLong("last_display_date_key", System.currentTimeMillis())
				.apply();
			// This next eligible time is used only in the log message.
			long delayMillis = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(surveyData.minDelayMinutes);
			((AppComponent) AppContainer.getInstance().appComponent).getAnalytics()
				.log(AnalyticsEvent2.survey_link, "saved, id:" + surveyData.id + ", display after " + DateUtils.formatTimestamp(delayMillis, "MM-dd-yyyy,HH:mm:ss") + ", displayed on " + DateUtils.formatTimestamp(System.currentTimeMillis(),
					"MM-dd-yyyy,HH:mm:ss") + ", disp cnt " + displayCount);
		}
	}

	//method to save survey responce
	public static void saveSurveyData(Context context, final String surveyJson) {
		// Clearing the count and last display time gives a newly saved survey a fresh display
		// allowance.
		context.getSharedPreferences("survey_pref",
			Context.MODE_PRIVATE).edit()
			.remove("survey_data_key")
			.remove("last_display_date_key")
			.remove("displayed_count_key")
			.apply();
		// keep persistence json
		context.getSharedPreferences("survey_pref",
			Context.MODE_PRIVATE).edit()
			.putString("survey_data_key", surveyJson)
			.apply();
		// Unparseable JSON is still stored but parses to null, so it is not logged here and is
		// never shown.
		SurveyData surveyData = getSurveyData(context);
		if (surveyData != null) {
			long delayMillis = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(surveyData.minDelayMinutes);
			((AppComponent) AppContainer.getInstance().appComponent).getAnalytics()
				.log(AnalyticsEvent2.survey_link, "saved, id:" + surveyData.id + ", display after " + DateUtils.formatTimestamp(delayMillis, "MM-dd-yyyy,HH:mm:ss") + ", displayed on " + 0 + ", disp cnt " + 0);
		}
	}
}
