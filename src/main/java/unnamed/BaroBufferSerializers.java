/*
 * Returns MagnetConfigSerializer.INSTANCE as the serializer on every call.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public final class BaroBufferSerializers {
     public final KSerializer serializer() {
        return MagnetConfigSerializer.INSTANCE;
    }
}
