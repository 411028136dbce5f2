/*
 * Converts a chat-channel settings object to and from a two-element structure, "enabled" (boolean)
 * and "content" (string), through kotlinx.serialization. One shared instance owns the descriptor
 * that both directions use. deserialize accepts the fields in whatever order the decoder yields
 * them and fills in defaults for absent ones. serialize leaves out fields still at their defaults
 * unless the format asks for defaults.
 */
package unnamed;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class ChatChannelSerializer implements GeneratedSerializer {
    public static final ChatChannelSerializer INSTANCE = new ChatChannelSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Both elements are registered as optional (second argument true), so input may omit
        // either one.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.UiComponents.ContactUsCard.Channels.Chat", INSTANCE, 2);
        serialDescriptor.addElement("enabled", true);
        serialDescriptor.addElement("content", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);

        // i is a bit mask of the fields seen: bit 1 for enabled, bit 2 for content.
        boolean z = false;
        int i = 0;
        String str = null;
        boolean z2 = true;
        while (z2) {
            int elementIndex = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is the decoder's end-of-structure signal, and it ends the loop.
            if (elementIndex == -1) {
                z2 = false;
            } else if (elementIndex == 0) {
                z = composite.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                i |= 1;
            } else {
                if (elementIndex != 1) {
                    // Any index other than -1, 0 or 1 is rejected as an unknown field.
                    throw new UnknownFieldException(elementIndex);
                }
                str = composite.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                i |= 2;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        Chat val = new Chat(0);
        // Missing fields fall back to false and the empty string. For example, input holding only
        // content leaves the mask at 2, so enabled becomes false.
        if ((i & 1) == 0) {
            val.enabled = false;
        } else {
            val.enabled = z;
        }
        if ((i & 2) == 0) {
            val.content = "";
        } else {
            val.content = str;
        }
        return val;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Chat chatChannel = (Chat) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(chatChannel, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);

        // A false enabled flag is written only when the format asks for default values.
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || chatChannel.enabled) {
            output.encodeBooleanElement(pluginGeneratedSerialDescriptor, 0, chatChannel.enabled);
        }
        // Empty content is likewise skipped unless defaults are requested.
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || !Intrinsics.areEqual(chatChannel.content, "")) {
            output.encodeStringElement(pluginGeneratedSerialDescriptor, 1, chatChannel.content);
        }
        output.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor's element indices, boolean at 0 and string at 1.
        return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
}
