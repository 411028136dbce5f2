/*
 * Trip detection settings made of ten sub-configs chosen at construction, plus six mutable fields
 * that always start as fresh default objects. The mask constructor swaps any argument whose bit is
 * clear for a new default instance. The no-argument constructor passes mask 0, so every sub-config
 * is a default. equals, hashCode and toString cover only the ten constructor fields, so two
 * configs that differ only in the six mutable fields compare equal.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class TripDetectionConfig {
   /**
    * Shared companion instance, created once when the class loads.
    */
   public static final TripDetectionConfigCompanion Companion = new TripDetectionConfigCompanion();
   public final BatteryLevel batteryLevel;
   public final ConnectivityTriggersConfig connectivityTriggersConfig;
   public final Filter2 flConfig;
   public final GeofenceConfig geofenceConfig;
   public final LongTripConfig longTripConfig;
   public final MotionActivityConfig motionActivityConfig;
   public final StepConfig stepConfig;
   public final TripEndConfig tripEndConfig;
   public final TripStartConfig tripStartConfig;
   public final ToggleState transitionApi;
   /**
    * This field and the five below it are left out of the constructor, equals, hashCode and
    * toString.
    */
   public SpeedCheckSettings speedCheck = new SpeedCheckSettings();
   public ProlongationConfig prolongation = new ProlongationConfig();
   public ShortenStopConfig shortenStop = new ShortenStopConfig();
   public CrashDelayConfig crashDelay = new CrashDelayConfig();
   public LowBatteryConfig lowBattery = new LowBatteryConfig();
   public CarTripsConfig carTrips = new CarTripsConfig();

   // Each bit of mask tells whether the matching argument was given; missing ones get defaults.
   public TripDetectionConfig(int mask, StepConfig stepConfig, BatteryLevel batteryLevel, ConnectivityTriggersConfig connectivityTriggersConfig, Filter2 flConfig, LongTripConfig longTripConfig, MotionActivityConfig motionActivityConfig, TripStartConfig tripStartConfig, TripEndConfig tripEndConfig, ToggleState transitionApi, GeofenceConfig geofenceConfig) {
      // Bit values: 1 step, 2 battery, 4 connectivity, 8 flConfig, 16 long trip, 32 motion
      // activity, 64 trip start, 128 trip end, 256 transition API, 512 geofence. Example: mask 3
      // keeps the given step and battery configs and replaces the other eight with defaults, even
      // when non-null arguments were passed for them.
      if ((mask & 1) == 0) {
         stepConfig = new StepConfig();
      }

      if ((mask & 2) == 0) {
         batteryLevel = new BatteryLevel();
      }

      if ((mask & 4) == 0) {
         connectivityTriggersConfig = new ConnectivityTriggersConfig();
      }

      if ((mask & 8) == 0) {
         flConfig = new Filter2();
      }

      if ((mask & 16) == 0) {
         longTripConfig = new LongTripConfig();
      }

      if ((mask & 32) == 0) {
         motionActivityConfig = new MotionActivityConfig();
      }

      if ((mask & 64) == 0) {
         tripStartConfig = new TripStartConfig();
      }

      if ((mask & 128) == 0) {
         tripEndConfig = new TripEndConfig();
      }

      if ((mask & 256) == 0) {
         transitionApi = new ToggleState();
      }

      if ((mask & 512) == 0) {
         geofenceConfig = new GeofenceConfig();
      }

      // If a bit is set and its argument is null, null is stored. hashCode calls a method on every
      // field, so callers that set a bit must pass a non-null value.
      this.stepConfig = stepConfig;
      this.batteryLevel = batteryLevel;
      this.connectivityTriggersConfig = connectivityTriggersConfig;
      this.flConfig = flConfig;
      this.longTripConfig = longTripConfig;
      this.motionActivityConfig = motionActivityConfig;
      this.tripStartConfig = tripStartConfig;
      this.tripEndConfig = tripEndConfig;
      this.transitionApi = transitionApi;
      this.geofenceConfig = geofenceConfig;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TripDetectionConfig)) {
         return false;
      } else {
         TripDetectionConfig config = (TripDetectionConfig)other;
         // Fields are compared in constructor order, and the first mismatch returns false;
         // areEqual accepts nulls on both sides.
         if (!Intrinsics.areEqual(this.stepConfig, config.stepConfig)) {
            return false;
         } else if (!Intrinsics.areEqual(this.batteryLevel, config.batteryLevel)) {
            return false;
         } else if (!Intrinsics.areEqual(this.connectivityTriggersConfig, config.connectivityTriggersConfig)) {
            return false;
         } else if (!Intrinsics.areEqual(this.flConfig, config.flConfig)) {
            return false;
         } else if (!Intrinsics.areEqual(this.longTripConfig, config.longTripConfig)) {
            return false;
         } else if (!Intrinsics.areEqual(this.motionActivityConfig, config.motionActivityConfig)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tripStartConfig, config.tripStartConfig)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tripEndConfig, config.tripEndConfig)) {
            return false;
         } else if (!Intrinsics.areEqual(this.transitionApi, config.transitionApi)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.geofenceConfig, config.geofenceConfig);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields with a multiplier of 31 in the same order as equals, so configs that are
      // equal also hash equally.
      return ((((((((this.stepConfig.hashCode() * 31 + this.batteryLevel.hashCode()) * 31 + this.connectivityTriggersConfig.hashCode()) * 31 + this.flConfig.hashCode()) * 31 + this.longTripConfig.hashCode()) * 31 + this.motionActivityConfig.hashCode()) * 31 + this.tripStartConfig.hashCode()) * 31 + this.tripEndConfig.hashCode()) * 31 + this.transitionApi.hashCode()) * 31 + this.geofenceConfig.hashCode();
   }

   @Override
   public String toString() {
      // The label prefix is "TripDetection", not the class name.
      return "TripDetection(stepConfig=" + this.stepConfig + ", batteryLevel=" + this.batteryLevel + ", connectivityTriggersConfig=" + this.connectivityTriggersConfig + ", flConfig=" + this.flConfig + ", longTripConfig=" + this.longTripConfig + ", motionActivityConfig=" + this.motionActivityConfig + ", tripStartConfig=" + this.tripStartConfig + ", tripEndConfig=" + this.tripEndConfig + ", transitionApi=" + this.transitionApi + ", geofenceConfig=" + this.geofenceConfig + ')';
   }


   public TripDetectionConfig() {
      // Mask 0 makes the constructor ignore all ten null arguments and store a default for each,
      // so no null is ever kept.
      this(0, (StepConfig)null, (BatteryLevel)null, (ConnectivityTriggersConfig)null, (Filter2)null, (LongTripConfig)null, (MotionActivityConfig)null, (TripStartConfig)null, (TripEndConfig)null, (ToggleState)null, (GeofenceConfig)null);
   }
}
