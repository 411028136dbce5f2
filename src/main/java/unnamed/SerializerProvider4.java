package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider4 {
    public SerializerProvider4() {
    }

    /**
     * Always returns the same shared ModelSerializer instance.
     */
    @NotNull
    public final Serializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
