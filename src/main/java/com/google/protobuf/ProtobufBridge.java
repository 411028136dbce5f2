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

    // Internal.checkNotNull (package-private): ProtoRegistry.schemaFor (ManifestSchemaFactory.createSchema's copy).
    public static <T> T checkNotNull(T obj, String message) {
        return Internal.checkNotNull(obj, message);
    }

    // SchemaUtil.GENERATED_MESSAGE_CLASS (private, read through LibraryFields): ProtoRegistry's generated-message check.
    public static Class<?> generatedMessageClass() {
        return (Class<?>) unnamed.LibraryFields.get(SchemaUtil.class, "GENERATED_MESSAGE_CLASS");
    }

    // SchemaUtil.unknownFieldSetLiteSchema() / unknownFieldSetFullSchema(): ProtoRegistry's unknown-field schemas.
    public static Object unknownFieldSetLiteSchema() {
        return SchemaUtil.unknownFieldSetLiteSchema();
    }

    public static Object unknownFieldSetFullSchema() {
        return SchemaUtil.unknownFieldSetFullSchema();
    }

    // ExtensionSchemas.lite() / full() (package-private): ProtoRegistry's extension handlers (full is null without the
    // full runtime).
    public static Object extensionSchemaLite() {
        return ExtensionSchemas.lite();
    }

    public static Object extensionSchemaFull() {
        return ExtensionSchemas.full();
    }

    // NewInstanceSchemas, ListFieldSchema and MapFieldSchemas lite() / full() (package-private): ProtoRegistry's
    // instance factories and list / map field handlers.
    public static Object newInstanceSchemaLite() {
        return NewInstanceSchemas.lite();
    }

    public static Object newInstanceSchemaFull() {
        return NewInstanceSchemas.full();
    }

    public static Object listFieldSchemaLite() {
        return ListFieldSchema.lite();
    }

    public static Object listFieldSchemaFull() {
        return ListFieldSchema.full();
    }

    public static Object mapFieldSchemaLite() {
        return MapFieldSchemas.lite();
    }

    public static Object mapFieldSchemaFull() {
        return MapFieldSchemas.full();
    }

    // MessageSetSchema.newSchema (package-private): ProtoRegistry's message-set schema.
    public static unnamed.ProtoSchema messageSetSchema(Object unknownFields, Object extensions, MessageLite defaultInstance) {
        return schema(MessageSetSchema.newSchema((UnknownFieldSchema<?, ?>) unknownFields, (ExtensionSchema<?>) extensions, defaultInstance));
    }

    // MessageSchema.newSchemaForRawMessageInfo over the project's message info (RawMessageInfo's package-private
    // constructor): ProtoRegistry's message schema.
    public static unnamed.ProtoSchema messageSchema(unnamed.MessageSchemaInfo info, Object instances, Object lists, Object unknownFields, Object extensions, Object maps) {
        return schema(MessageSchema.newSchemaForRawMessageInfo(new RawMessageInfo(info.schema, info.info, info.objects),
                (NewInstanceSchema) instances, (ListFieldSchema) lists, (UnknownFieldSchema<?, ?>) unknownFields,
                (ExtensionSchema<?>) extensions, (MapFieldSchema) maps));
    }

    // The library's Schema (package-private) as the project's ProtoSchema: the writer is the library's Writer.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static unnamed.ProtoSchema schema(final Schema schema) {
        return new unnamed.ProtoSchema() {
            @Override
            public void writeTo(Object message, Object writer) throws java.io.IOException {
                schema.writeTo(message, (Writer) writer);
            }

            @Override
            public int getSerializedSize(Object message) {
                return schema.getSerializedSize(message);
            }
        };
    }

    // GeneratedMessageLite.getDefaultInstance(Class) (package-private): GeneratedMessage's default-instance lookup.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends GeneratedMessageLite> T getDefaultInstance(Class<T> type) {
        return (T) GeneratedMessageLite.getDefaultInstance((Class) type);
    }

    // Protobuf.getInstance().isInitialized (package-private class): GeneratedMessage.isInitialized's schema check.
    public static boolean isInitialized(Object message) {
        return Protobuf.getInstance().isInitialized(message);
    }

    // getDefaultInstance(type).dynamicMethod(BUILD_MESSAGE_INFO) (package-private / protected): MessageInfoFactory kind 0.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object buildMessageInfo(Class<? extends GeneratedMessageLite> type) {
        return GeneratedMessageLite.getDefaultInstance((Class) type).dynamicMethod(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
    }
}
