/*
 * Returns the shared SyncConfig2Serializer singleton on each call, so callers never get a new
 * serializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider13 {
	public final KSerializer serializer() {
		return SyncConfig2Serializer.INSTANCE;
	}
}
