/*
 * A value holder that groups five sensor settings: CpuSensorConfig, SyncConfig2, GyroConfig,
 * MagnetConfig and BaroConfig. The no-arg constructor fills each field with a fresh default
 * instance. Equality, hash and string forms cover all five fields in declaration order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class SensorsConfig {

   public static final Companion2 Companion = new Companion2();
   public CpuSensorConfig cpuConfig;
   public SyncConfig2 accelConfig;
   public GyroConfig gyroConfig;
   public MagnetConfig magnetConfig;
   public BaroConfig baroConfig;

   public SensorsConfig() {
      this.cpuConfig = new CpuSensorConfig();
      this.accelConfig = new SyncConfig2();
      this.gyroConfig = new GyroConfig();
      this.magnetConfig = new MagnetConfig();
      this.baroConfig = new BaroConfig();
   }

   /**
    * Compares the fields one by one with the null-safe Intrinsics.areEqual and stops at the first
    * difference.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SensorsConfig)) {
         return false;
      } else {
         SensorsConfig that = (SensorsConfig)other;
         if (!Intrinsics.areEqual(this.cpuConfig, that.cpuConfig)) {
            return false;
         } else if (!Intrinsics.areEqual(this.accelConfig, that.accelConfig)) {
            return false;
         } else if (!Intrinsics.areEqual(this.gyroConfig, that.gyroConfig)) {
            return false;
         } else if (!Intrinsics.areEqual(this.magnetConfig, that.magnetConfig)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.baroConfig, that.baroConfig);
         }
      }
   }

   public int hashCode() {
      // A 31-multiplier fold over the five field hashes, so equal configs hash equally. A null
      // field, as left by the int constructor, throws NullPointerException here.
      return (((this.cpuConfig.hashCode() * 31 + this.accelConfig.hashCode()) * 31 + this.gyroConfig.hashCode()) * 31 + this.magnetConfig.hashCode()) * 31 + this.baroConfig.hashCode();
   }

   public String toString() {
      // The output is labelled Sensors(...), not with the class name.
      return "Sensors(cpuConfig=" + this.cpuConfig + ", accelConfig=" + this.accelConfig + ", gyroConfig=" + this.gyroConfig + ", magnetConfig=" + this.magnetConfig + ", baroConfig=" + this.baroConfig + ')';
   }

   /**
    * Leaves every field null; the fields must be assigned before hashCode is called.
    */
   public SensorsConfig(int value) {
   }
}
