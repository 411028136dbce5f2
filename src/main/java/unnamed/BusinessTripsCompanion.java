package unnamed;

import kotlinx.serialization.KSerializer;

public final class BusinessTripsCompanion {
    /**
     * Every call returns the same shared BusinessTripsSerializer.INSTANCE and never creates a new one.
     */
    public final KSerializer serializer() {
        return BusinessTripsSerializer.INSTANCE;
    }
}
