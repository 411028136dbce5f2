package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the same shared CompanionSerializer instance.
 */
public final class Companion {
    public final KSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
