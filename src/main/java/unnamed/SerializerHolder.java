/*
 * Hands out the shared DrivingDirectionSerializer singleton from serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return DrivingDirectionSerializer.INSTANCE;
    }
}
