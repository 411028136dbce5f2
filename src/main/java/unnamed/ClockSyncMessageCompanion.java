package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion object of ClockSyncMessage: hands out its serializer.
 */
public final class ClockSyncMessageCompanion {
    public final KSerializer serializer() {
        return ClockSyncMessageSerializer.INSTANCE;
    }
}
