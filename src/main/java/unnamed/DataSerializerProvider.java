/*
 * Every call to serializer() returns the same shared DataSerializer.INSTANCE.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public final class DataSerializerProvider {

    public final KSerializer serializer() {
        return DataSerializer.INSTANCE;
    }
}
