/*
 * Supplies the one shared ClaimsCardSerializer instance as its type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializableCompanion {

    public final KSerializer serializer() {
        return ClaimsCardSerializer.INSTANCE;
    }

}
