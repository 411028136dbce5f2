/*
 * Returns the shared BtScanConfigSerializer.instance as the serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SensorsSerializer {
   public final KSerializer serializer() {
      return BtScanConfigSerializer.instance;
   }
}
