package unnamed;

public final class SensorsSerializer {
   /**
    * Returns the shared BtScanConfigSerializer instance instead of a new serializer.
    */
   public final TypeSerializer serializer() {
      return BtScanConfigSerializer.instance;
   }
}
