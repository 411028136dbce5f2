/*
 * Gson model of the survey JSON kept in preferences, with each JSON key mapped to its field by
 * SerializedName.
 */
package com.privilia.utils;

import com.google.gson.annotations.SerializedName;

public class SurveyData {

	@SerializedName("id")
	public String id;

	@SerializedName("title")
	public String titleText;

	@SerializedName("body")
	protected String bodyText;

	@SerializedName("yes_button_caption")
	protected String yesBtnText;

	@SerializedName("no_button_caption")
	protected String noBtnText;

	@SerializedName("expiration_date")
	protected String expirationDate;

	@SerializedName("min_delay_minutes")
	protected int minDelayMinutes;

	@SerializedName("survey_url")
	protected String surveyUrl;

	/**
	 * Absent numeric keys stay 0, so a missing max_num_displays means the survey is never shown
	 * automatically.
	 */
	@SerializedName("max_num_displays")
	protected int maxNumDisplays;
}
