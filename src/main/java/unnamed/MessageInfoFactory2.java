/*
 * MessageFactory whose behavior depends on variant. With variant 0, as in the shared
 * PROTO_FACTORY, it supports any datastore GeneratedMessageLite subclass and builds its
 * MessageInfo by asking the type's default instance for BUILD_MESSAGE_INFO. Any other variant
 * supports no type.
 */
package unnamed;

public final class MessageInfoFactory2 implements MessageFactory {
    public static final MessageInfoFactory2 PROTO_FACTORY = new MessageInfoFactory2(0);
    public final int variant;

    public MessageInfoFactory2(int variant) {
        this.variant = variant;
    }

    @Override // unnamed.MessageFactory
    public final boolean isSupported(Class type) {
        // Only variant 0 accepts types; every other value answers false.
        switch (this.variant) {
            case 0:
                return androidx.datastore.preferences.protobuf.GeneratedMessageLite.class.isAssignableFrom(type);
            default:
                return false;
        }
    }

    @Override // unnamed.MessageFactory
    public final MessageInfo createInfo(Class type) {
        switch (this.variant) {
            case 0:
                // createInfo repeats the support check, so a caller that skips isSupported gets
                // IllegalArgumentException naming the class.
                if (!androidx.datastore.preferences.protobuf.GeneratedMessageLite.class.isAssignableFrom(type)) {
                    throw new IllegalArgumentException("Unsupported message type: ".concat(type.getName()));
                }
                try {
                    return (MessageInfo) androidx.datastore.preferences.protobuf.DatastoreProtobufBridge.dynamicMethod(androidx.datastore.preferences.protobuf.DatastoreProtobufBridge.getDefaultInstance(type.asSubclass(androidx.datastore.preferences.protobuf.GeneratedMessageLite.class))
                            , androidx.datastore.preferences.protobuf.GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
                } catch (Exception e) {
                    // Any failure while getting the default instance or its message info is
                    // wrapped with the class name, keeping the cause.
                    throw new RuntimeException("Unable to get message info for " + type.getName(), e);
                }
            default:
                // Reached only for variants other than 0, for which isSupported has already
                // returned false.
                throw new IllegalStateException("This should never be called.");
        }
    }
}
