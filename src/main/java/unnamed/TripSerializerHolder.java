package unnamed;

public final class TripSerializerHolder
{
    public final ValueSerializer serializer() {
        // Reads Trip's cached serializer delegate on every call.
        return (ValueSerializer)Trip.$cachedSerializer$delegate.getValue();
    }
}
