package unnamed;

public final class PointsSerializerHolder
{
    /**
     * Every call returns the same shared PointsSerializer instance.
     */
    public final ValueSerializer serializer() {
        return PointsSerializer.INSTANCE;
    }
}
