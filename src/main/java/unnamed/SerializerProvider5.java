/*
 * Returns LeaderBoardSerializer.INSTANCE as the KSerializer to use.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider5 {
    public final KSerializer serializer() {
        return LeaderBoardSerializer.INSTANCE;
    }
}
