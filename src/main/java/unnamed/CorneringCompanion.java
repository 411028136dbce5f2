package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of Cornering: hands out its generated serializer.
 */
public final class CorneringCompanion {
    public final KSerializer serializer() {
        return CorneringConfigSerializer.INSTANCE;
    }
}
