package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of Chat: hands out its generated serializer.
 */
public final class ChatCompanion {
    public final KSerializer serializer() {
        return ChatChannelSerializer.INSTANCE;
    }
}
