/*
 * Returns the single shared DrivingEventsSerializer instance to any caller that asks for it.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public final class DrivingEventsSerializerHolder {
    public final KSerializer serializer() {
        return DrivingEventsSerializer.INSTANCE;
    }
}
