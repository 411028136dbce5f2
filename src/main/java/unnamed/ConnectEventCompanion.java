package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of ConnectEvent: hands out its serializer.
 */
public final class ConnectEventCompanion {
    public final KSerializer serializer() {
        return ConnectEventSerializer.INSTANCE;
    }
}
