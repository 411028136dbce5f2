/*
 * Hands out the single shared PointsSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PointsSerializerHolder
{
    public final KSerializer serializer() {
        return PointsSerializer.INSTANCE;
    }
}
