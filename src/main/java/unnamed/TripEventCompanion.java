package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of TripEvent: hands out its serializer.
 */
public final class TripEventCompanion {
    public final KSerializer serializer() {
        return TripEventSerializer.INSTANCE;
    }
}
