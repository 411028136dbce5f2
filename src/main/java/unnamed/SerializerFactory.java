/*
 * Wraps the given element serializer in a WrappedSerializer of kind 1 and rejects a null argument
 * with Kotlin's null check.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

public final class SerializerFactory {
    public final <T> KSerializer serializer(KSerializer typeSerial0) {
        Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
        return new WrappedSerializer(typeSerial0, 1);
    }
}
