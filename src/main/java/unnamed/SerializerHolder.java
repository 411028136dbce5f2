package unnamed;

public final class SerializerHolder {
    /**
     * Always returns the single shared DrivingDirectionSerializer.INSTANCE.
     */
    public final YZ serializer() {
        return DrivingDirectionSerializer.INSTANCE;
    }
}
