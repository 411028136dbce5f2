package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    /**
     * Every call returns the same shared ModelSerializer.INSTANCE and never creates a new one.
     */
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
