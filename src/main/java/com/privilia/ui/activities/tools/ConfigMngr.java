package com.privilia.ui.activities.tools;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.ConfigNavListener;
import unnamed.ConfigType;
import unnamed.ConfigTypeClickListener;
import unnamed.DispatchingReceiver;
import unnamed.IntPair;
import unnamed.MultiTextWatcher;
import unnamed.StorageManager;
import unnamed.TaggedHolder;
import unnamed.TaskRunnable2;
import unnamed.ViewFinder;

/**
 * Tool screen that shows the stored app or core config as indented JSON. It supports text search
 * with a highlighted match and a button to request a remote update.
 */
public class ConfigMngr extends Activity {

	public DispatchingReceiver configUpdateReceiver;
	public ScrollView scrollContainer;
	public TextView configView;
	public TextView versionView;
	public TextView foundCountView;

	public RadioButton appConfigButton;
	public RadioButton coreConfigButton;

	public static final int ZERO_INDEX = 0;

	public ConfigType configType = ConfigType.APP;

	public String configText;
	public String searchText;
	// Contains positions of search text
	public int[] matchPositions;
	// тут будет высчитываться начало каждой строки в файле конфигурации
	public ArrayList matchRanges = new ArrayList<>();
	public int currentMatch = ZERO_INDEX;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cnf_mng);

		configView = findViewById(R.id.cnf_view);
		EditText searchView = findViewById(R.id.search_view);
		searchView.addTextChangedListener(new MultiTextWatcher(1, this));

		versionView = findViewById(R.id.config_details);

		scrollContainer = findViewById(R.id.scroll_container);

		foundCountView = findViewById(R.id.found_vals);

		View previousButton = findViewById(R.id.left_btn);
		previousButton.setOnClickListener(new ConfigNavListener(this, 0));

		View nextButton = findViewById(R.id.right_btn);
		nextButton.setOnClickListener(new ConfigNavListener(this, 1));

		View updateConfigButton = findViewById(R.id.update_rmt_btn);
		updateConfigButton.setOnClickListener(new ConfigNavListener(this, 2));

		appConfigButton = findViewById(R.id.app_cnf_btn);
		appConfigButton.setChecked(true);
		appConfigButton.setOnClickListener(new ConfigTypeClickListener(this, 0));

		coreConfigButton = findViewById(R.id.core_cnf_btn);
		coreConfigButton.setOnClickListener(new ConfigTypeClickListener(this, 1));

		// Created once here. It is registered in onResume and unregistered in onPause, so it only
		// receives updates while the screen is in front.
		configUpdateReceiver = new DispatchingReceiver(12, this);

		//Set default state
		loadConfig(ConfigType.APP);
	}

	@Override
	public final void onPause() {
		super.onPause();
		if (configUpdateReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(configUpdateReceiver);
		}
	}

	/**
	 * Updates the 'found items' section on layout with new values
	 *
	 */
	public static void updateFoundCount(ConfigMngr layout) {
		if (layout.matchPositions != null && layout.matchPositions.length > 0) {
			// currentMatch counts from 0 but is shown counting from 1. For example, index 2 of 5
			// matches shows "3/5".
			layout.foundCountView.setText(layout.currentMatch + 1 + "/" + layout.matchPositions.length);
		} else {
			layout.foundCountView.setText("0/0");
		}
	}


	/**
	 * returns all occurrences of one string(searchText) in other string(text)
	 * returns array containing search items positions
	 */
	public static int[] findAll(String text, String searchText) {
		// searchText must not be empty. Matches do not overlap, because the search resumes after
		// each match. For example, "abab" with "ab" gives [0, 2], and "aaa" with "aa" gives [0].
		// Each match uses up at least one character, so text.length() slots are always enough.
		int len = searchText.length();
		int[] positions = new int[text.length()];    // contains the position of each occurrence relative to the whole document
		int foundRunningIndex = 0;                  // counts how many occurrences found
		int lastOccurencePosition = ZERO_INDEX;

		while (text.contains(searchText)) {
			int currentOccurencePosition = text.indexOf(searchText);

			// adding the position of the current occurrence relative to the whole document
			positions[foundRunningIndex] = lastOccurencePosition + currentOccurencePosition;

			// text being searched changes with each loop iteration, so we have to keep the previous positions and add them to the current occurrence to get the correct position on the whole document
			lastOccurencePosition = lastOccurencePosition + currentOccurencePosition + len;

			text = text.substring(text.indexOf(searchText) + len);

			foundRunningIndex++;
		}

		// Trims the array to the number of matches found. No match gives an empty array.
		return Arrays.copyOf(positions, foundRunningIndex);
	}

	public final void highlightMatch(int occurrencePosition, String searchText) {
		// Only a non-negative position with non-null search text is highlighted. Otherwise the plain
		// config text is restored.
		if (occurrencePosition >= 0 && searchText != null) {
			// Built fresh from configText each time, so the previous highlight is removed.
			Spannable spannable = new SpannableString(configText);
			spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#88be29ec")),
					occurrencePosition,
					occurrencePosition + searchText.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new StyleSpan(Typeface.BOLD),
					occurrencePosition,
					occurrencePosition + searchText.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Converts 17sp to pixels for this display, because AbsoluteSizeSpan here is given a
			// pixel size.
			int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
			spannable.setSpan(new AbsoluteSizeSpan(px),
					occurrencePosition,
					occurrencePosition + searchText.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			configView.setText(spannable);

			// определить на каком месте в массиве позиций начал строк находится occurencePosition и взять это номер как номер строки на которую нужно проскролить
			int lineIndex = 0;
			// Scans each pair of neighbouring entries. If no pair matches, lineIndex stays 0 and
			// the view scrolls to the top.
			for (int i = 0; i < matchRanges.size() - 1; i++) {
				if (((IntPair) matchRanges.get(i)).first <= occurrencePosition && occurrencePosition < ((IntPair) matchRanges.get(i + 1)).first) {
					lineIndex = i + ((IntPair) matchRanges.get(i)).second;
					break;
				}
			}

			if (lineIndex >= 0) {
				int lineHeight = configView.getLineHeight();
				// The scroll offset is line height times line index. For example, 40 px × 12 gives
				// 480.
				scrollContainer.scrollTo(0, lineHeight * lineIndex);
			} else {
				scrollContainer.scrollTo(0, 0);
			}
		} else {
			configView.setText(configText);
		}
	}

	public final void loadConfig(ConfigType configType) {
		// Resets the scroll before the other config's text replaces the current one.
		scrollContainer.scrollTo(0, 0);
		if (configType == ConfigType.APP) {
			configText = ((StorageManager) ((TaggedHolder) AppContainer.getInstance().configStore).second).getString("app_spc_cnf_key", null);
		} else {
			configText = ((StorageManager) AppServices.configController.secondary).readString("n_cr_cnf_k");
		}

		if (!ViewFinder.isEmpty(configText)) {
			try {
				JSONObject obj = new JSONObject(configText);
				// Stores the indented text (5 spaces) back into configText, so search positions
				// refer to the text on screen.
				configText = obj.toString(5);
				configView.setText(configText);
				versionView.setText("VER: " + obj.getJSONObject("info").getString("config_ver"));
			} catch (JSONException e) {
				e.printStackTrace();
				configView.setText(configText);
				versionView.setText("");
			}
			// Runs 1200 ms later whenever some text was loaded, even if parsing failed.
			configView.postDelayed(new TaskRunnable2(19, this), 1200);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		IntentFilter intentFilter = new IntentFilter();
		// These action strings must match the broadcasts sent for app and core config updates.
		intentFilter.addAction("action.cnfg.mng.resp.app.upd");
		intentFilter.addAction("action.cnfg.mng.resp.core.upd");
		//Register to update on change
		LocalBroadcastManager.getInstance(this).registerReceiver(configUpdateReceiver, intentFilter);
	}
}
