package androidx.datastore.preferences.protobuf;

/**
 * The project's hand-on to datastore's protobuf-lite members that the library keeps protected or package-private, for
 * the project's copies of protobuf internals in package unnamed (one method per member they call).
 */
public final class DatastoreProtobufBridge {

    // GeneratedMessageLite.getDefaultInstance(Class) (package-private): MessageInfoFactory2's message-info factory.
    public static <T extends GeneratedMessageLite<?, ?>> T getDefaultInstance(Class<T> type) {
        return GeneratedMessageLite.getDefaultInstance(type);
    }

    // GeneratedMessageLite.dynamicMethod(MethodToInvoke) (protected): MessageInfoFactory2's message-info factory.
    public static Object dynamicMethod(GeneratedMessageLite<?, ?> message, GeneratedMessageLite.MethodToInvoke method) {
        return message.dynamicMethod(method);
    }

    // Protobuf and Schema (package-private): GeneratedMessageBuilder's merge of one message into another.
    public static void mergeFrom(Object target, Object source) {
        Protobuf.getInstance().schemaFor(target).mergeFrom(target, source);
    }

    // Protobuf and Schema (package-private): GeneratedMessageBuilder's buildPartial.
    public static void makeImmutable(Object message) {
        Protobuf.getInstance().makeImmutable(message);
    }
}
