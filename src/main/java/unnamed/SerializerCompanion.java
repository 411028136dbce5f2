package unnamed;

public final class SerializerCompanion {
    public final Serializer serializer() {
        // Returns the shared INSTANCE on every call, so nothing is created here.
        return BatteryOptimisationSerializer.INSTANCE;
    }
}
