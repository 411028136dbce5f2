/*
 * A value holder that pairs a BtTriggerConfig with a WifiTriggerConfig. The no-arg constructor
 * gives each field a fresh default instance, and equality, hash and string forms are built from
 * the two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class ConnectivityTriggersConfig {
   public BtTriggerConfig btTriggerConfig;
   public WifiTriggerConfig wifiTriggerConfig;
   public static final TriggersCompanion Companion = new TriggersCompanion();

   public ConnectivityTriggersConfig() {
      btTriggerConfig = new BtTriggerConfig();
      wifiTriggerConfig = new WifiTriggerConfig();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConnectivityTriggersConfig)) {
         return false;
      } else {
         ConnectivityTriggersConfig that = (ConnectivityTriggersConfig)other;
         // Intrinsics.areEqual is null-safe, so equals also works when fields are null.
         if (!Intrinsics.areEqual(btTriggerConfig, ((ConnectivityTriggersConfig)other).btTriggerConfig)) {
            return false;
         } else {
            return Intrinsics.areEqual(wifiTriggerConfig, that.wifiTriggerConfig);
         }
      }
   }

   public int hashCode() {
      // Folds the two field hashes as bt * 31 + wifi. A null field, as left by the int
      // constructor, throws NullPointerException here.
      return btTriggerConfig.hashCode() * 31 + wifiTriggerConfig.hashCode();
   }

   public String toString() {
      return "ConnectivityTriggersConfig(btTriggerConfig=" + btTriggerConfig + ", wifiTriggerConfig=" + wifiTriggerConfig + ')';
   }

   /**
    * Leaves both fields null, so they must be assigned before hashCode is called.
    */
   public ConnectivityTriggersConfig(int value) {
   }
}
