/*
 * Builds the display data for one home-screen alert from an Issue. The constructor sets the colors
 * and icon the same way for every issue, then switches on the issue's type to pick the title and
 * description. For most types it also logs an analytics "appeared" event. The power-save and
 * autostart alerts change their text by device brand. AUTO_RESET_PERMISSION takes its text
 * resources from the third argument, and NEW_APP_VERSION takes its text from the update message.
 * All fields are set once, during construction.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.graphics.drawable.Drawable;

import com.privilia.newarch.data.executable.InAppMessageModel;
import com.targatelematics.targadrive.R;

public final class AlertViewModel {
   /**
    * The issue being shown; its type field selects the text branch in the constructor.
    */
   public final Issue alert;
   /**
    * Starts empty so that types without text (the default branch, or NEW_APP_VERSION with no
    * message) still give non-null strings.
    */
   public String title = "";
   public String description = "";
   public final int alertColor;
   public final int accentColor;
   public final int backgroundColor;
   public final Drawable icon;

   /**
    * The third argument is read only in the AUTO_RESET_PERMISSION branch, and there its target
    * must be an AlertTextSource or the cast throws ClassCastException.
    */
   public AlertViewModel(FragmentActivity activity, Issue alertModel, CoreHelper permissionType) {
      this.alert = alertModel;
      this.alertColor = ResourceColors.getColor(activity, R.color.alert);
      // The accent reuses the alert color, so these two fields always hold the same value.
      this.accentColor = this.alertColor;
      this.backgroundColor = ResourceColors.getColor(activity, R.color.alert_bg);
      this.icon = FileUtil.loadDrawable(activity, R.drawable.ic_hand_icon_red);
      // Switching on an enum throws NullPointerException if alertModel.type is null. Each branch
      // sets both title and description.
      switch (alertModel.type) {
      case BATTERY_OPTIMIZATION_MODE: {
         this.title = activity.getString(R.string.home_screen_alert_view_battery_optimisation_title);
         this.description = activity.getString(R.string.home_screen_alert_view_battery_optimisation_description_text);
         ServiceLocator locator = ServiceLocator.INSTANCE;
         // The event is logged under the home/app_assistance/alert path, and its last argument
         // names the alert shown. The other logging branches follow this same pattern with their
         // own label.
         ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "app_assistance", "alert", "bat_opt_alert_appeared");
         break;
      }
      case LOCATION_DISABLED: {
         this.title = activity.getString(R.string.main_screen_home_alert_location_services_title);
         this.description = activity.getString(R.string.main_screen_home_alert_location_services_description_text);
         ServiceLocator locator = ServiceLocator.INSTANCE;
         ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "app_assistance", "alert", "ls_alert_appeared");
         break;
      }
      case MOBILE_DATA_DISABLED: {
         this.title = activity.getString(R.string.main_screen_home_alert_mobile_data_title);
         this.description = activity.getString(R.string.main_screen_home_alert_mobile_data_explanation_text);
         ServiceLocator locator = ServiceLocator.INSTANCE;
         ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "app_assistance", "alert", "cell_alert_appeared");
         break;
      }
      case WIFI_DISABLED: {
         this.title = activity.getString(R.string.main_screen_home_alert_wifi_title);
         this.description = activity.getString(R.string.main_screen_home_alert_wifi_description_text);
         ServiceLocator locator = ServiceLocator.INSTANCE;
         ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "app_assistance", "alert", "wifi_alert_appeared");
         break;
      }
      case POWER_SAVE_MODE: {
         // This is an exact, case-sensitive match. For example, a brand reported as "Samsung" or
         // "SONY" falls through to the generic power-saver text.
         if (AppServices.brandsDeviceManager.getDevice().getBrand().equals("samsung")) {
            this.title = activity.getString(R.string.main_screen_home_alert_power_saver_title1);
            this.description = activity.getString(R.string.main_screen_home_alert_power_saver_explanation_text1);
         } else if (AppServices.brandsDeviceManager.getDevice().getBrand().equals("sony")) {
            this.title = activity.getString(R.string.home_alert_stamina_title);
            this.description = activity.getString(R.string.home_alert_stamina_description);
         } else {
            this.title = activity.getString(R.string.main_screen_home_alert_power_saver_title2);
            this.description = activity.getString(R.string.main_screen_home_alert_power_saver_explanation_text2);
         }
         ServiceLocator locator = ServiceLocator.INSTANCE;
         ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "app_assistance", "alert", "psm_alert_appeared");
         break;
      }
      case MANDATORY_PERMISSION: {
         this.title = activity.getString(R.string.home_alert_miss_mandatory_permission_title);
         this.description = activity.getString(R.string.home_alert_miss_mandatory_permission_description);
         ServiceLocator locator = ServiceLocator.INSTANCE;
         ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "app_assistance", "alert", "mand_perms_alert_appeared");
         break;
      }
      // The text comes from the caller's permissionType rather than from fixed resources, and this
      // branch logs no analytics event.
      case AUTO_RESET_PERMISSION:
         this.title = activity.getString(((AlertTextSource) permissionType.target).getTitleRes());
         this.description = activity.getString(((AlertTextSource) permissionType.target).getDescriptionRes());
         break;
      case BACK_GROUND_DATA_RESTRICTION: {
         this.title = activity.getString(R.string.homes_screen_alert_view_background_restriction_title);
         this.description = activity.getString(R.string.homes_screen_alert_view_background_restriction_explanation_text);
         ServiceLocator locator = ServiceLocator.INSTANCE;
         ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "app_assistance", "alert", "bdr_alert_appeared");
         break;
      }
      case BT_DISABLED: {
         this.title = activity.getString(R.string.main_screen_home_alert_bluetooth_title);
         this.description = activity.getString(R.string.main_screen_home_alert_bluetooth_explanation_text);
         ServiceLocator locator = ServiceLocator.INSTANCE;
         ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "app_assistance", "alert", "bluetooth_alert_appeared");
         break;
      }
      case NEW_APP_VERSION: {
         // Initialization runs before the message is read. If the message is still null, title and
         // description stay empty and no event is logged.
         UpdateState.initialize();
         InAppMessageModel model = UpdateState.message;
         if (model != null) {
            this.title = model.getAlertTitle();
            this.description = model.getAlertBody();
            ServiceLocator locator = ServiceLocator.INSTANCE;
            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "app_assistance", "alert", "sgnl2_alert_appeared");
         }
         break;
      }
      case WIFI_SCAN_DISABLED: {
         this.title = activity.getString(R.string.main_screen_home_alert_wifi_scanning_title);
         this.description = activity.getString(R.string.main_screen_home_alert_wifi_scanning_description_text);
         ServiceLocator locator = ServiceLocator.INSTANCE;
         ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "app_assistance", "alert", "wifi_scan_alert_appeared");
         break;
      }
      case NOTIFICATIONS_DISABLED: {
         this.title = activity.getString(R.string.notification_alert_title);
         this.description = activity.getString(R.string.notification_alert_text);
         ServiceLocator locator = ServiceLocator.INSTANCE;
         ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "app_assistance", "alert", "notif_alert_appeared");
         break;
      }
      case AIRPLANE_MODE: {
         this.title = activity.getString(R.string.home_alert_airplane_title);
         this.description = activity.getString(R.string.home_alert_airplane_description);
         ServiceLocator locator = ServiceLocator.INSTANCE;
         ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "app_assistance", "alert", "air_alert_appeared");
         break;
      }
      // This branch and the APP_LOCK_DISABLED and AUTOSTART_DISABLED branches set text without
      // logging any analytics event.
      case OS_VERSION_NOT_SUPPORTED:
         this.title = activity.getString(R.string.main_screen_home_alert_unsupported_os_android_title);
         this.description = activity.getString(R.string.main_screen_home_alert_unsupported_os_android_text);
         break;
      case APP_LOCK_DISABLED:
         this.title = activity.getString(R.string.main_screen_home_alert_app_lock_title);
         this.description = activity.getString(R.string.main_screen_home_alert_app_lock_explanation);
         break;
      case AUTOSTART_DISABLED:
         // Only an exact "huawei" brand gets the app-launch wording; every other brand gets the
         // autostart wording.
         if (AppServices.brandsDeviceManager.getDevice().getBrand().equals("huawei")) {
            this.title = activity.getString(R.string.main_screen_home_alert_applaunch_title);
            this.description = activity.getString(R.string.main_screen_home_alert_applaunch_text);
         } else {
            this.title = activity.getString(R.string.main_screen_home_alert_autostart_title);
            this.description = activity.getString(R.string.main_screen_home_alert_autostart_text);
         }
         break;
      // Any type not listed above leaves both strings empty.
      default:
         this.title = "";
         this.description = "";
         break;
      }
   }
}
