/*
 * One power-policy class serves two vendor variants, chosen by variant and checked in each
 * override. Variant 0 detects One UI and its version and opens vendor data-usage or battery
 * screens. Variant 1 opens vendor battery and security activities, reads the power-save setting,
 * and keeps lock and detection states in the StorageManager under app_pn_lck_state_key and
 * app_pn_ats_state_key. Other variants mostly fall to the PermissionHelper base, but some methods
 * have their own fallback: the build incremental string, an empty name, or a vendor power-center
 * activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.ApplicationExitInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

public final class OemPowerPolicy extends PermissionHelper {
	/**
	 * Only 0 and 1 are matched by the switches; any other value takes the non-variant branch of
	 * each method.
	 */
	public final int variant;

	public OemPowerPolicy(StorageManager store, int variant) {
		super(store);
		this.variant = variant;
	}

	@Override
	public final String getTypeName() {
		// Only variant 0 has a type name; every other variant returns an empty string.
		switch (this.variant) {
			case 0:
				return "samsung";
		}
		return "";
	}

	@Override
	public final String getVersionName() {
		switch (this.variant) {
			case 0:
				AppServices services = AppServices.INSTANCE;

				Context context = AppServices.getAppContext();
				// Either of the two vendor system features marks the device as One UI; without
				// them the version name is "undef".
				if (context.getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile") || context.getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite")) {
					return "oneui";
				}
				return "undef";
		}
		return "";
	}

	@Override
	public final String getTag() {
		switch (this.variant) {
			case 0:
				int i = this.getDefaultValue();
				// A detected version of 0 is reported as "undef". Variants other than 0 return the
				// build incremental string unchanged.
				return i == 0 ? "undef" : String.valueOf(i);
		}
		String incremental = Build.VERSION.INCREMENTAL;
		Intrinsics.checkNotNullExpressionValue(incremental, "INCREMENTAL");
		return incremental;
	}

	@Override
	public final int getDefaultValue() {
		switch (this.variant) {
			case 0:
				// Only API 28 and above on a device with one of the vendor features gets a
				// version; everything else returns 0.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					AppServices services = AppServices.INSTANCE;
					Context context = AppServices.getAppContext();

					if (context.getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile") || context.getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite")) {
						int version;
						try {
							// Reads the platform field by reflection, subtracts 90000, and divides
							// by 10000 with truncation. Example: 110000 becomes 20000, then 2.
							// Negative results clamp to 0, and a missing field or any other
							// exception prints its trace and yields 0.
							version = Build.VERSION.class.getDeclaredField("SEM_PLATFORM_INT").getInt(null) - 90000;
							version = version < 0 ? 0 : (int) ((float) version / 10000.0F);
						} catch (Exception e) {
							e.printStackTrace();
							version = (int) 0.0F;
						}
						return version;
					}
				}
				return 0;
		}
		String incremental = Build.VERSION.INCREMENTAL;
		// For other variants, a null or empty incremental string gives 0. Otherwise the first
		// dot-separated segment is passed to HttpMethod.parseIntOr with 0 as the fallback, so
		// "12.3.4" gives 12.
		if (ViewFinder.isNullOrEmpty(incremental)) {
			return 0;
		}
		Intrinsics.checkNotNull(incremental);
		List<String> splits = StringUtils.split(StringUtils.startsWith(incremental, "") ? StringPrefixCheck.replacePrefix(incremental, "", "") : incremental, new String[]{"."});
		return !splits.isEmpty() ? HttpMethod.parseIntOr(0, splits.get(0)) : 0;
	}

	@Override
	public void openInternetSettings(Activity activity) {
		switch (this.variant) {
			case 0:
				Intrinsics.checkNotNullParameter(activity, "context");
				// Only exactly API 28 opens data-usage settings directly. Other versions, and any
				// failure to start that screen, defer to the base method.
				if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
					Intent intent = new Intent("android.settings.DATA_USAGE_SETTINGS");

					try {
						activity.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
						super.openInternetSettings(activity);
					}
				} else {
					super.openInternetSettings(activity);
				}
				return;
		}
		super.openInternetSettings(activity);
	}

	@Override
	public final void openBatterySaverSettings(Context context) {
		switch (this.variant) {
			case 0:
				Intrinsics.checkNotNullParameter(context, "context");
				// Tries three activity names in the vendor package; only when launchAppActivity
				// reports none started does the base screen open.
				if (!AppUtils.launchAppActivity(context, "com.samsung.android.lool", new String[]{"com.samsung.android.sm.battery.ui.mode.PowerModeSettingsActivity", "com.samsung.android.sm.battery.ui.BatteryActivity", "com.samsung.android.sm.ui.battery.BatteryActivity"})) {
					super.openBatterySaverSettings(context);
				}
				return;
		}
		Intrinsics.checkNotNullParameter(context, "context");
		// Variants other than 0 try the single power-center activity before falling back to the
		// base.
		if (!AppUtils.launchAppActivity(context, "com.miui.securitycenter", new String[]{"com.miui.powercenter.PowerMainActivity"})) {
			super.openBatterySaverSettings(context);
		}
	}

	@Override
	public void requestIgnoreBatteryOptimizations(Context context) {
		switch (this.variant) {
			case 1:
				Intrinsics.checkNotNullParameter(context, "context");

				// Opens the hidden-apps configuration for this package. A failure is only printed,
				// and the base method is not used as a fallback.
				try {
					Intent intent = new Intent();
					intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
					intent.putExtra("package_name", context.getPackageName());
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
		}
		super.requestIgnoreBatteryOptimizations(context);
	}

	@Override
	public LockState getApplicability() {
		switch (this.variant) {
			case 1:
				LockState state;
				// Below API 30 the state is never read from storage. A missing key reads as
				// APP_UNLOCKED's stored value, which keeps the unlocked default.
				if (Build.VERSION.SDK_INT >= 30) {
					state = LockState.APP_UNLOCKED;
					int stored = ((StorageManager) target).getInt("app_pn_lck_state_key", state.getVal());
					// -2 and unknown values are not applicable, -1 is undetected, 0 keeps the unlocked default
					if (stored == -2) {
						state = LockState.NOT_APPLICABLE;
					} else if (stored == -1) {
						state = LockState.NO_DETECT;
					} else if (stored == 1) {
						state = LockState.APP_LOCKED;
					} else if (stored != 0) {
						state = LockState.NOT_APPLICABLE;
					}
				} else {
					state = LockState.NO_DETECT;
				}
				return state;
		}
		return super.getApplicability();
	}

	@Override
	public boolean isPowerSaveMode(Context ctx) {
		switch (this.variant) {
			case 1:
				Intrinsics.checkNotNullParameter(ctx, "context");

				int mode;
				try {
					// A missing setting defers to the base method; only the value 1 counts as
					// power-save on.
					mode = Settings.System.getInt(ctx.getContentResolver(), "POWER_SAVE_MODE_OPEN");
				} catch (Settings.SettingNotFoundException e) {
					return super.isPowerSaveMode(ctx);
				}

				return mode == 1;
		}
		return super.isPowerSaveMode(ctx);
	}

	@Override
	public void onAttach(Context ctx) {
		switch (this.variant) {
			case 1:
				Intrinsics.checkNotNullParameter(ctx, "context");
				// Opens the security-scan activity without checking whether it started, and never
				// calls the base method.
				AppUtils.launchAppActivity(ctx, "com.miui.securitycenter", new String[]{"com.miui.securityscan.MainActivity"});
				return;
		}
		super.onAttach(ctx);
	}

	@Override
	public void onCreateSettings(Context ctx) {
		switch (this.variant) {
			case 1:
				Intrinsics.checkNotNullParameter(ctx, "context");
				// On API 30 and above, if the first record from getProcessExitReasons has reason
				// code 13 with the description AutoPowerKill, the unlocked state is stored; an
				// empty list changes nothing.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					BatteryUtils helper = BatteryInfoProvider.HELPER;
					List exitReasons = BatteryUtils.getProcessExitReasons(ctx);
					if (!exitReasons.isEmpty()) {
						ApplicationExitInfo info = (ApplicationExitInfo) exitReasons.get(0);
						if (info.getReason() == 13 && "AutoPowerKill".equals(info.getDescription())) {
							Integer unlocked = LockState.APP_UNLOCKED.getVal();
							((StorageManager) target).putValue("app_pn_lck_state_key", unlocked, false);
						}
					}
				}
				return;
		}
		super.onCreateSettings(ctx);
	}

	@Override
	public void onLaunch(EventSource trigger) {
		switch (this.variant) {
			case 1:
				Intrinsics.checkNotNullParameter(trigger, "launchReason");
				// A Bluetooth launch records detection as ON. Geofence and transition launches
				// start a Bluetooth device query with 800 and a TraceWrapper callback on this
				// policy. Other reasons do nothing for variant 1.
				if (trigger == EventSource.BT) {
					Integer on = DetectionState.ON.getVal();
					((StorageManager) target).putValue("app_pn_ats_state_key", on, false);
				} else if (trigger == EventSource.GEO || trigger == EventSource.TRANSITION) {
					AppServices services = AppServices.INSTANCE;
					SystemUtils.requestBluetoothDevices(AppServices.getAppContext(), 800L, new TraceWrapper(this));
				}
				return;
			default:
				super.onLaunch(trigger);
		}
	}

	@Override
	public DetectionState getDetectionState() {
		switch (this.variant) {
			case 1:
				// A missing key reads as NO_DETECT's stored value.
				DetectionState state = DetectionState.NO_DETECT;
				int stored = ((StorageManager) target).getInt("app_pn_ats_state_key", state.getVal());
				// -2 and unknown values are not applicable, -1 keeps the undetected default
				if (stored == -2) {
					state = DetectionState.NOT_APPLICABLE;
				} else if (stored == 0) {
					state = DetectionState.OFF;
				} else if (stored == 1) {
					state = DetectionState.ON;
				} else if (stored != -1) {
					state = DetectionState.NOT_APPLICABLE;
				}
				return state;
		}
		return super.getDetectionState();
	}
}
