/*
 * Singleton encoder that writes a MessagingClientEvent by adding only its payload under one field
 * descriptor. The static block builds that descriptor once, named "messagingClientEvent", with a
 * property map keyed by MessagingEventType.class.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements CharSource {

    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldDescriptor MESSAGING_CLIENT_EVENT;

    @Override
    public final void encode(Object obj, Object maybeEncoder) throws IOException {
        MessagingClientEvent messagingClientEvent = (MessagingClientEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) maybeEncoder;
        MessagePayload payload = messagingClientEvent.payload;
        // Only the payload field is encoded, and it goes under the single descriptor.
        objectEncoderContext.add(MESSAGING_CLIENT_EVENT, payload);
    }

    static {
        DialogBuilder builder = DialogBuilder.builder();
        // position is set before build so that the built property records position 1.
        builder.position = 1;
        HashMap properties = MessageFormatter.mapOf(MessagingEventType.class, builder.build());
        MESSAGING_CLIENT_EVENT =
                new FieldDescriptor("messagingClientEvent", MessageFormatter.unmodifiableMap(properties));
    }
}
