/*
 * Returns the shared UploadPolicySerializer instance, the same object on each call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ProtoSerializerProvider {
    public final KSerializer serializer() {
        return UploadPolicySerializer.INSTANCE;
    }
}
