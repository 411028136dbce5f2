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
}
