package com.privilia.core.common.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.privilia.core.common.DataBatteryUsageObserver;

import unnamed.AppServices;
import unnamed.MultiModeHelper;
import unnamed.AnalyticsEvent2;
import unnamed.Analytics;
import unnamed.AppUtils3;
import unnamed.BaseObservable;
import unnamed.EventSource;
import unnamed.FeatureFlags3;
import unnamed.FileUtil;
import unnamed.ReplaceMode;
import unnamed.SystemUtils;
import unnamed.ViewFinder;
import unnamed.WorkPolicyHelper;

public class SystemEventsReceiver extends BroadcastReceiver {

    public final Object lock = new Object();

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Checked before anything else, so while disabled no event is recorded and no action is
        // handled.
        if (!FeatureFlags3.isEnabled()) return;
        MultiModeHelper.onGeoUpdateRequested(EventSource.SYSTEM_EVENT);

        // Null intents and intents without an action are still recorded as events above but are
        // otherwise ignored.
        if (intent == null || ViewFinder.isEmpty(intent.getAction())) return;

        switch (intent.getAction()) {

            case "android.location.PROVIDERS_CHANGED":
            case "android.location.MODE_CHANGED":
                AppUtils3.syncLocationState(context);
                break;
            case "android.intent.action.BOOT_COMPLETED":
                Analytics.getInstance().logEvent(AnalyticsEvent2.app_boot);
                // Wall-clock and elapsed-since-boot times are stored together at boot, because
                // elapsed realtime restarts from zero after each boot.
                AppServices.storageManager.put("pref_geo_rqst_count", 0, false);
                AppServices.storageManager.put("p_t_ep", System.currentTimeMillis(), false);
                AppServices.storageManager.put("p_t_el", SystemClock.elapsedRealtime(), false);
                DataBatteryUsageObserver.saveCurrent();
                if (FeatureFlags3.isEnabled()) {
                    WorkPolicyHelper.scheduleStandbyReset(ReplaceMode.SOFT_REPLACE);
                    AppUtils3.enqueueConditional(true, ReplaceMode.KEEP);
                }
                BaseObservable.checkTransitionApi();
                // Clears under this receiver's own lock, the same as on package replace and
                // shutdown.
                synchronized (lock) {
                    AppServices.INSTANCE.getLazyList().clear();
                }
                break;
            case "android.intent.action.MY_PACKAGE_REPLACED":
                FileUtil.refreshPermissionMask(context);
                SystemUtils.rescheduleWorkers();
                synchronized (lock) {
                    AppServices.INSTANCE.getLazyList().clear();
                }
                break;
            case "android.intent.action.ACTION_SHUTDOWN":
                Analytics.getInstance().logEvent(AnalyticsEvent2.app_shut);
                synchronized (lock) {
                    AppServices.INSTANCE.getLazyList().clear();
                }
                break;

            case "android.intent.action.AIRPLANE_MODE":
                AppUtils3.onAirplaneModeChanged(context);
                break;
            case "android.net.wifi.WIFI_STATE_CHANGED":
                AppUtils3.onWifiStateChanged(context, intent);
                break;
            case "android.intent.action.TIMEZONE_CHANGED": {
                FileUtil.refreshPermissionMask(context);
                if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                    // A timezone change is logged only when the delta is positive.
                    long dt = AppUtils3.computeElapsedDelta();
                    if (dt > 0) {
                        Analytics.getInstance().logEvent(AnalyticsEvent2.app_timezone_change, intent.getStringExtra("time-zone") + ",dt:" + dt);
                    }
                } else if (intent.getAction().equals(Intent.ACTION_TIME_CHANGED)) {
                    long dt = AppUtils3.computeElapsedDelta();
                    if (Math.abs(dt) > 0) {
                        Analytics.getInstance().logEvent(AnalyticsEvent2.app_time_change, "dt:" + dt);
                    }
                }
                // Called on every path through this case, after any logging above.
                AppUtils3.computeElapsedDelta();
            }
            break;
            // Connect and disconnect share one handler that refreshes battery state from the
            // current config.
            case "android.intent.action.ACTION_POWER_DISCONNECTED":
            case "android.intent.action.ACTION_POWER_CONNECTED":
                FileUtil.refreshPermissionMask(context);
                SystemUtils.updateBatteryState(context, AppServices.configController.getConfig());
                break;
        }
    }

}
