/*
 * Hands out the shared BaroBufferSerializer singleton; each call returns the same INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import androidx.annotation.NonNull;

public final class SerializerProvider4 {
    public SerializerProvider4() {
    }

    @NonNull
    public final KSerializer serializer() {
        return BaroBufferSerializer.INSTANCE;
    }
}
