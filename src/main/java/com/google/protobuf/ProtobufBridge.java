package com.google.protobuf;

/**
 * The project's hand-on to protobuf-lite members that the library keeps protected or package-private, for the
 * project's copies of protobuf internals in package unnamed (one method per member they call).
 */
public final class ProtobufBridge {

    // GeneratedMessageLite.unknownFields (protected): ModeHandler's unknown-field schema role.
    public static UnknownFieldSetLite unknownFields(Object message) {
        return ((GeneratedMessageLite<?, ?>) message).unknownFields;
    }

    // GeneratedMessageLite.isMutable() (package-private): GeneratedMessage's copy-on-write check.
    public static boolean isMutable(Object message) {
        return ((GeneratedMessageLite<?, ?>) message).isMutable();
    }

    // GeneratedMessageLite.invokeOrDie (package-private): GeneratedMessage.invokeMethod.
    public static Object invokeOrDie(java.lang.reflect.Method method, Object object, Object... args) {
        return GeneratedMessageLite.invokeOrDie(method, object, args);
    }

    // InvalidProtocolBufferException.truncatedMessage() (package-private): MessageLiteBuilder.mergeFromBytes.
    public static InvalidProtocolBufferException truncatedMessage() {
        return InvalidProtocolBufferException.truncatedMessage();
    }
}
