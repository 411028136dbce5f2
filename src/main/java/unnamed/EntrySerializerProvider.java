/*
 * Every call to serializer() returns the same shared EntrySerializer.INSTANCE.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public final class EntrySerializerProvider {

    public final KSerializer serializer() {
        return EntrySerializer.INSTANCE;
    }
}
