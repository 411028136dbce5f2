/*
 * Builds a DelegatingSerializer around the given type serializer. A null argument fails the
 * parameter check.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

public final class SerializerFactory2 {

    public final <T> KSerializer serializer(KSerializer typeSerial0) {
        Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
        return new DelegatingSerializer(typeSerial0, 0);
    }
}
