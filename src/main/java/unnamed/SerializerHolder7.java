/*
 * Returns the KSerializer held in Me0.a on each call to serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder7 {
    public final KSerializer serializer() {
        return Me0.a;
    }
}
