/*
 * Runs one of four click actions picked by actionType: open app settings, open notification
 * settings, request always-available Wi-Fi scanning, or store a picked date. The first three
 * dismiss the dialog, then run an optional callback; the untyped fields are cast back per branch.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {

	/**
	 * Values 0 to 2 come from the activity constructor; the date constructor fixes 3, which
	 * reaches the default branch.
	 */
	public final int actionType;
	public final Object context;
	public final Object payload;

	public DialogClickHandler2(DatePickerDialogFragment fragment, Calendar calendar) {
		this.actionType = 3;
		this.payload = fragment;
		this.context = calendar;
	}

	public DialogClickHandler2(Activity activity, Callback2 callback, int actionType) {
		this.actionType = actionType;
		this.context = activity;
		this.payload = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Object context = this.context;
		Object payload = this.payload;
		switch (this.actionType) {
			case 0: {
				Intrinsics.checkNotNullParameter(dialog, "dialog");
				dialog.dismiss();
				Activity activity = (Activity) context;
				AppUtil.openAppSettings(activity, null);
				Callback2 callback = (Callback2) payload;
				// The callback may be null; the action still runs, only the notification is
				// skipped.
				if (callback == null) return;
				callback.onComplete();
				return;
			}
			case 1: {
				Analytics analytics = Analytics.getInstance();
				ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "notif", "app_assistance", "tap", "allow_tapped");
				dialog.dismiss();
				Activity activity = (Activity) context;
				AppUtil.openNotificationSettings(activity);
				Callback2 callback = (Callback2) payload;
				if (callback == null) return;
				callback.onComplete();
				return;
			}
			case 2: {
				Analytics analytics = Analytics.getInstance();
				ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "wifi_scan", "app_assistance", "tap", "allow_tapped");
				dialog.dismiss();
				Activity activity = (Activity) context;
				Intent intent = new Intent("android.net.wifi.action.REQUEST_SCAN_ALWAYS_AVAILABLE");
				// Failure to start this intent is printed and ignored so the callback still runs;
				// 100 returns as the request code.
				try {
					activity.startActivityForResult(intent, 100);
				}
				catch (Exception exception) {
					exception.printStackTrace();
				}
				Callback2 callback = (Callback2) payload;
				if (callback == null) return;
				callback.onComplete();
				return;
			}
			default: {
				DatePickerDialogFragment fragment = (DatePickerDialogFragment) payload;
				int year = fragment.datePicker.getYear();
				int month = fragment.datePicker.getMonth();
				int dayOfMonth = fragment.datePicker.getDayOfMonth();
				Calendar calendar = (Calendar) context;
				// Only year, month and day change; time fields keep prior values, and the month
				// stays zero-based.
				calendar.set(year, month, dayOfMonth);
				Date time = calendar.getTime();
				if (fragment.getTargetFragment() != null) {
					Intent intent = new Intent();
					intent.putExtra("EXTRA_DATE", time);
					// -1 is the RESULT_OK value; with no target fragment the date is set on the
					// calendar but sent nowhere.
					fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), -1, intent);
				}
				return;
			}
		}
	}
}
