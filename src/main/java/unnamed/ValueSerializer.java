package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * The serializer a request body converter writes a value with (SharedHolder2.encodeContent hands
 * it to Json.encodeToString), and that the inline value serializers implement.
 */
public interface ValueSerializer extends KSerializer<Object> {
}
