package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of ExternalDrivingEventCrash: hands out its generated serializer.
 */
public final class ExternalDrivingEventCrashCompanion {
    public final KSerializer serializer() {
        return ExternalDrivingEventCrashSerializer.INSTANCE;
    }
}
