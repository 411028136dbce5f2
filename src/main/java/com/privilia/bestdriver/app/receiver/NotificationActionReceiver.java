package com.privilia.bestdriver.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privilia.main_activity.MainActivity;
import com.privilia.odometer.CarInfoActivity;

import java.util.List;

import unnamed.AnalyticsEvent;
import unnamed.AppContainer;
import unnamed.BaseFragment;
import unnamed.DeviceUtils;
import unnamed.DrivingTipFragment;
import unnamed.DrivingTipViewModel;
import unnamed.FeatureFlags3;
import unnamed.TabsPagerAdapter;
import unnamed.NotificationHelper;
import unnamed.NotificationTarget;
import unnamed.ServiceLocator;
import unnamed.ViewFinder;

public class NotificationActionReceiver extends BroadcastReceiver {

    /**
     * Handles a notification tap that opens the app. Intents with any other action are ignored.
     */
    public static void handleOpenAppIntent(Intent intent, NotificationTarget target) {
        if (intent != null) {
            String action = intent.getAction();
            if (!ViewFinder.isEmpty(action) && action.equals("user_notif_action_open_ma_app")) {
                // A missing id reads as 0. No tap is tracked for it, and notification 0 is
                // cancelled.
                int notificationId = intent.getIntExtra("notif_extra_id", 0);
                // The tap is tracked before the notification is cancelled.
                handleNotificationTap(notificationId);
                new NotificationHelper((Context) AppContainer.getInstance().context)
                        .notificationManager.cancel(null, notificationId);
                if (intent.hasExtra("notif_extra_action")) {
                    // target must be a MainActivity whenever notif_extra_action is present, or
                    // this cast throws.
                    MainActivity activity = (MainActivity) target;
                    // Values other than 1 and 2, including the default -1, only dismiss the
                    // notification.
                    int notificationAction = intent.getIntExtra("notif_extra_action", -1);
                    if (notificationAction == 1) {
                        // several cars: open the car picked by the notification
                        List cars = ServiceLocator.getSecureStorage().getVehicles();
                        // With zero or one car, or no list at all, the vehicles tab is opened instead of
                        // picking a car by extra_car_id.
                        if (cars != null && cars.size() > 1) {
                            String carId = intent.getStringExtra("extra_car_id");
                            Intent carInfoIntent = new Intent(activity, CarInfoActivity.class);
                            carInfoIntent.putExtra("extra_car_id", carId);
                            activity.startActivity(carInfoIntent);
                        } else {
                            activity.selectVehiclesTab();
                        }
                    } else if (notificationAction == 2) {
                        ServiceLocator.getLocalConfig().logEvent(
                                AnalyticsEvent.user_action,
                                "none",
                                "coaching",
                                "tap",
                                "driving_tip_notif_tapped");
                        TabsPagerAdapter adapter = activity.mAdapter;
                        // The tip fragment is looked up among the child fragments of page 0. If it
                        // is absent or not ready, nothing is refreshed.
                        androidx.fragment.app.Fragment fragment = adapter.getItem(0).getChildFragmentManager()
                                .findFragmentByTag(DrivingTipFragment.TAG);
                        if (fragment != null) {
                            DrivingTipFragment tipFragment = (DrivingTipFragment) fragment;
                            if (tipFragment.isAdded()) {
                                ((DrivingTipViewModel) tipFragment.getViewModel()).refresh();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * No action is handled unless FeatureFlags3.isEnabled() returns true.
     */
    public final void onReceive(Context context, Intent intent) {
        if (FeatureFlags3.isEnabled()) {
            if (intent != null) {
                String action = intent.getAction();
                if (!ViewFinder.isEmpty(action)) {
                    if (action.equals("usr_notif_action_dissmiss")) {
                        // Only ids 85 and 84 are tracked, but the notification is cancelled for
                        // any id.
                        int mExtraCode = intent.getIntExtra("notif_extra_id", 0);
                        if (mExtraCode == 85) {
                            ServiceLocator.getLocalConfig().logEvent(
                                    AnalyticsEvent.user_action,
                                    "NA",
                                    "info",
                                    "tap",
                                    "sgnl2_notif_tapped");

                        } else if (mExtraCode == 84) {
                            ServiceLocator.getLocalConfig().logEvent(
                                    AnalyticsEvent.user_action,
                                    "NA",
                                    "estimated_discount",
                                    "tap",
                                    "renewal_notif_dismiss");

                        }
                        new NotificationHelper((Context) AppContainer.getInstance().context)
                                .notificationManager.cancel(null, mExtraCode);
                        return;
                    } else if (action.equals("usr_notif_action_swipe_out")) {
                        // Swipe-out only tracks ids 90, 91 and 116. It does not cancel the
                        // notification here.
                        int mExtraCode2 = intent.getIntExtra("notif_extra_id", 0);
                        if (mExtraCode2 == 90) {
                            ServiceLocator.getLocalConfig().logEvent(
                                    AnalyticsEvent.user_action,
                                    "NA",
                                    "app_assistance",
                                    "tap",
                                    "gen_cpl_notif_dismiss");

                        } else if (mExtraCode2 == 91) {
                            ServiceLocator.getLocalConfig().logEvent(
                                    AnalyticsEvent.user_action,
                                    "NA",
                                    "app_assistance",
                                    "tap",
                                    "wifi_cpl_notif_dismiss");

                        } else if (mExtraCode2 == 116) {
                            ServiceLocator.getLocalConfig().logEvent(
                                    AnalyticsEvent.user_action,
                                    "NA",
                                    "coaching",
                                    "tap",
                                    "diving_tip_notif_dismiss");
                        }
                        return;
                    } else if (action.equals("user_notif_action_open_link")) {
                        // Uses the same tap tracking and cancel as opening the app. The link is
                        // then opened only if it is non-empty.
                        int userAction = intent.getIntExtra("notif_extra_id", 0);
                        handleNotificationTap(userAction);
                        new NotificationHelper((Context) AppContainer.getInstance().context)
                                .notificationManager.cancel(null, userAction);
                        String redirectLink = intent.getStringExtra("notif_extra_link");
                        if (!ViewFinder.isEmpty(redirectLink)) {
                            DeviceUtils.openUrl(context, redirectLink);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Tracks taps for ids 85, 84, 90 and 91. Any other id, including 116 and the default 0, is not
     * tracked.
     */
    public static void handleNotificationTap(int notificationAction) {
        if (notificationAction == 85) {
            ServiceLocator.getLocalConfig().logEvent(
                    AnalyticsEvent.user_action,
                    "NA",
                    "info",
                    "tap",
                    "sgnl2_notif_tapped");

        } else if (notificationAction == 84) {
            ServiceLocator.getLocalConfig().logEvent(
                    AnalyticsEvent.user_action,
                    "NA",
                    "estimated_discount",
                    "tap",
                    "renewal_notif_tapped");

        } else if (notificationAction == 90) {
            ServiceLocator.getLocalConfig().logEvent(
                    AnalyticsEvent.user_action,
                    "NA",
                    "app_assistance",
                    "tap",
                    "gen_cpl_notif_tapped");

        } else if (notificationAction == 91) {
            ServiceLocator.getLocalConfig().logEvent(
                    AnalyticsEvent.user_action,
                    "NA",
                    "app_assistance",
                    "tap",
                    "wifi_cpl_notif_tapped");
        }
    }

}
