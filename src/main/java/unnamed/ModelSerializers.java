/*
 * Returns WifiTriggerConfigSerializer.INSTANCE as the serializer on every call.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public final class ModelSerializers {
     public final KSerializer serializer() {
        return WifiTriggerConfigSerializer.INSTANCE;
    }
}
