package unnamed;

import kotlinx.serialization.KSerializer;

public final class TripSerializerHolder
{
    public final KSerializer serializer() {
        // Reads DeviceType's cached serializer delegate on every call.
        return (KSerializer)DeviceType.$cachedSerializer$delegate.getValue();
    }
}
