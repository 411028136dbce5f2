package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class ChatChannelSerializer implements GeneratedSerializer {
    public static final ChatChannelSerializer INSTANCE = new ChatChannelSerializer();
    /**
     * Both elements are marked optional, so input may leave either out.
     */
    public static final SerialDescriptorImpl descriptor;

    static {
        SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl("com.privilia.data.configuration.models.UiComponents.ContactUsCard.Channels.Chat", INSTANCE, 2);
        serialDescriptor.addElement("enabled", true);
        serialDescriptor.addElement("content", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        SerialDescriptorImpl pluginGeneratedSerialDescriptor = descriptor;
        TypedValueReader composite = decoder.getValueAt(pluginGeneratedSerialDescriptor);

        // In i, bit 1 records that "enabled" was read and bit 2 that "content" was read. Unread
        // fields get their defaults below.
        boolean z = false;
        int i = 0;
        String str = null;
        boolean z2 = true;
        while (z2) {
            int elementIndex = composite.getCount(pluginGeneratedSerialDescriptor);
            // Index -1 ends the object. Any index other than 0 or 1 throws UnknownFieldException.
            if (elementIndex == -1) {
                z2 = false;
            } else if (elementIndex == 0) {
                z = composite.getBoolean(pluginGeneratedSerialDescriptor, 0);
                i |= 1;
            } else {
                if (elementIndex != 1) {
                    throw new UnknownFieldException(elementIndex);
                }
                str = composite.getString(pluginGeneratedSerialDescriptor, 1);
                i |= 2;
            }
        }
        composite.reset(pluginGeneratedSerialDescriptor);
        Chat val = new Chat(0);
        // Input holding only content leaves i at 2, so enabled becomes false and content keeps the
        // decoded string.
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
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(chatChannel, "value");
        SerialDescriptorImpl pluginGeneratedSerialDescriptor = descriptor;
        Encoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);

        // Default values (false and "") are omitted unless the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor) || chatChannel.enabled) {
            output.encodeBooleanElement(pluginGeneratedSerialDescriptor, 0, chatChannel.enabled);
        }
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor) || !CommonUtils3.equalsNullable(chatChannel.content, "")) {
            output.encodeStringElement(pluginGeneratedSerialDescriptor, 1, chatChannel.content);
        }
        output.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
}
