/*
 * Shared registry that returns a schema per message class. A cached schema is returned directly.
 * Otherwise the class is checked, schema info is fetched from the delegate, and one of several
 * builds runs: a message-set schema (lite or full), or a message schema with lite or full helpers.
 * Proto2 builds pass an extension schema and proto3 builds pass null. The result is stored with
 * putIfAbsent, so concurrent first calls converge on one instance.
 */
package unnamed;

import com.google.protobuf.ProtobufBridge;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates and caches one schema per message class.
 */
public final class ProtoRegistry {

    public static final ProtoRegistry INSTANCE;

    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final SharedHelper schemaSource = new SharedHelper();

    public ProtoSchema schemaFor(Class messageType) {
        ProtobufBridge.checkNotNull(messageType, "messageType");

        ConcurrentHashMap cache;
        ProtoSchema schema;
        // A hit returns at once; a miss builds a schema without holding any lock.
        if ((schema = (ProtoSchema) (cache = this.schemaCache).get(messageType)) == null) {
            SharedHelper source = this.schemaSource;

            Class generatedMessageClass = ProtobufBridge.generatedMessageClass();
            // GeneratedMessageLite classes always pass. Others must extend the generated-message class, and when it is null
            // this check lets every class through.
            if (!com.google.protobuf.GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                Class baseClass;
                if ((baseClass = ProtobufBridge.generatedMessageClass()) != null && !baseClass.isAssignableFrom(messageType)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                }
            }

            // The info's flags and syntax select the build below.
            MessageSchemaInfo info = ((TypeRegistry) source.delegate).getAdapter(messageType);

            // When bit 2 of flags is set, a message-set schema is built around the default instance instead
            // of a message schema.
            if ((info.flags & 2) == 2) {
                boolean lite = com.google.protobuf.GeneratedMessageLite.class.isAssignableFrom(messageType);
                // The info's schema serves as the default instance for the message set.
                com.google.protobuf.MessageLite defaultInstance = info.schema;

                if (lite) {
                    Object unknownFields = ProtobufBridge.unknownFieldSetLiteSchema();
                    Object extensions = ProtobufBridge.extensionSchemaLite();
                    schema = ProtobufBridge.messageSetSchema(unknownFields, extensions, defaultInstance);
                } else {
                    Object unknownFields = ProtobufBridge.unknownFieldSetFullSchema();
                    Object extensions = ProtobufBridge.extensionSchemaFull();

                    // The full extension schema can be null, and the full builds refuse to
                    // continue then; the lite builds have no such check.
                    if (extensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }

                    schema = ProtobufBridge.messageSetSchema(unknownFields, extensions, defaultInstance);
                }
            } else if (com.google.protobuf.GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                if (info.getSyntax() == ProtoSyntax.PROTO2) {
                    schema = ProtobufBridge.messageSchema(info, ProtobufBridge.newInstanceSchemaLite(), ProtobufBridge.listFieldSchemaLite(),
                            ProtobufBridge.unknownFieldSetLiteSchema(), ProtobufBridge.extensionSchemaLite(), ProtobufBridge.mapFieldSchemaLite());
                } else {
                    // Proto3 lite builds pass null for the extension schema.
                    schema = ProtobufBridge.messageSchema(info, ProtobufBridge.newInstanceSchemaLite(), ProtobufBridge.listFieldSchemaLite(),
                            ProtobufBridge.unknownFieldSetLiteSchema(), null, ProtobufBridge.mapFieldSchemaLite());
                }
            } else if (info.getSyntax() == ProtoSyntax.PROTO2) {
                Object factory = ProtobufBridge.newInstanceSchemaFull();
                Object helper = ProtobufBridge.listFieldSchemaFull();
                Object unknownFields = ProtobufBridge.unknownFieldSetFullSchema();
                Object extensions = ProtobufBridge.extensionSchemaFull();

                if (extensions == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = ProtobufBridge.messageSchema(info, factory, helper, unknownFields, extensions, ProtobufBridge.mapFieldSchemaFull());
            } else {
                // The full proto3 path uses the full unknown-field schema, as the full proto2
                // path does.
                schema = ProtobufBridge.messageSchema(info, ProtobufBridge.newInstanceSchemaFull(), ProtobufBridge.listFieldSchemaFull(),
                        ProtobufBridge.unknownFieldSetFullSchema(), null, ProtobufBridge.mapFieldSchemaFull());
            }

            ProtoSchema existing;
            // If another thread stored a schema first, that one is returned and this build is
            // dropped, so every caller gets one instance per class.
            if ((existing = (ProtoSchema) cache.putIfAbsent(messageType, schema)) != null) {
                schema = existing;
            }
        }

        return schema;
    }

    public ProtoRegistry() {
    }

    static {
        // The single registry, created when the class loads.
        INSTANCE = new ProtoRegistry();
    }
}
