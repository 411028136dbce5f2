package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of TagDisconnectEvent: hands out its serializer.
 */
public final class TagDisconnectEventCompanion {
    public final KSerializer serializer() {
        return TagDisconnectEventSerializer.INSTANCE;
    }
}
