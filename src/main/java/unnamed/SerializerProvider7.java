/*
 * Returns UnexpectedTermConfigSerializer.INSTANCE on every call.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public final class SerializerProvider7 {
    public final KSerializer serializer() {
        return UnexpectedTermConfigSerializer.INSTANCE;
    }
}
