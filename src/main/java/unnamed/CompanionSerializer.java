/*
 * Hands callers the shared OwnerSerializer instance through serializer().
 */
package unnamed;
import kotlinx.serialization.KSerializer;

final public class CompanionSerializer {

    public CompanionSerializer() {}

    public final KSerializer serializer() {
        return OwnerSerializer.INSTANCE;
    }
}
