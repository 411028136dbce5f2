/*
 * Saves a switch's new checked state to storage under one of two keys chosen by kind. Kind 0
 * stores only the flag, and every other kind also reports the change to two analytics channels.
 * Checked exceptions thrown inside are rethrown unwrapped through sneakyThrow.
 */
package unnamed;

import android.widget.CompoundButton;

import org.json.JSONObject;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

   public final int kind;

   public SettingsCheckedListener(int i) {
      this.kind = i;
   }

   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
      try {
         switch (this.kind) {
            case 0:
               StorageManager storageManager =
                       (StorageManager) AppContainer.getInstance().storage;
               storageManager.putBoolean("p_drv_evnt_wrn_enbl", z, true);
               return;
            default:
               StorageManager storageManager2 =
                       (StorageManager) AppContainer.getInstance().storage;
               storageManager2.putBoolean("stg_drv_inst_ntf_enbl", z, true);
               // The payload is a JSON string: {"state":"on"} when z is true, {"state":"off"}
               // otherwise.
               Analytics.getInstance().logEvent(294, new JSONObject().put("state", z ? "on" : "off").toString());
               ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
               ServiceLocator.getLocalConfig().logEvent(
                       AnalyticsEvent.user_action,
                       "settings",
                       "coaching",
                       "tap",
                       z ? "driving_tip_notif_enabled" : "driving_tip_notif_disabled");
               return;
         }
      } catch (Throwable throwable$iv) {
         throw sneakyThrow(throwable$iv);
      }
   }

   /**
    * The unchecked cast to T lets any Throwable leave without a throws clause. The
    * RuntimeException return type exists only so callers can write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
