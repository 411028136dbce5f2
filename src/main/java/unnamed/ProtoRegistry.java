package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates and caches one schema per message class.
 */
public final class ProtoRegistry {

    public static final ProtoRegistry INSTANCE;

    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final SharedHelper schemaSource = new SharedHelper();

    /**
     * Schemas are built lazily and cached per message class. If two threads build at once,
     * putIfAbsent keeps the first, so every caller gets the same instance.
     */
    public ProtoSchema schemaFor(Class messageType) {
        ProtoChecks.checkNotNull(messageType, "messageType");

        ConcurrentHashMap cache;
        ProtoSchema schema;
        if ((schema = (ProtoSchema) (cache = this.schemaCache).get(messageType)) == null) {
            SharedHelper source = this.schemaSource;

            Class generatedMessageClass = androidx.datastore.preferences.protobuf.h.a;
            // Classes assignable to d always pass. Others must extend h.a, and when h.a is null
            // this check lets every class through.
            if (!androidx.datastore.preferences.protobuf.d.class.isAssignableFrom(messageType)) {
                Class baseClass;
                if ((baseClass = androidx.datastore.preferences.protobuf.h.a) != null && !baseClass.isAssignableFrom(messageType)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                }
            }

            SchemaInfo info = ((MessageInfoSource) source.delegate).messageInfoFor(messageType);

            // When bit 2 of flags is set, a g schema is built around the default instance instead
            // of using f.x.
            if ((info.flags & 2) == 2) {
                boolean lite = androidx.datastore.preferences.protobuf.d.class.isAssignableFrom(messageType);
                androidx.datastore.preferences.protobuf.a defaultInstance = info.defaultInstance;

                if (lite) {
                    LiteUnknownFieldSchema unknownFields = androidx.datastore.preferences.protobuf.h.d;
                    ExtensionHandler extensions = ExtensionHandlers.LITE;
                    schema = new androidx.datastore.preferences.protobuf.g(unknownFields, extensions, defaultInstance);
                } else {
                    androidx.datastore.preferences.protobuf.i unknownFields = androidx.datastore.preferences.protobuf.h.b;
                    ExtensionHandler extensions = ExtensionHandlers.FULL;

                    // The full extension handler can be null when that runtime is absent, so this
                    // fails early with a clear message.
                    if (extensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }

                    schema = new androidx.datastore.preferences.protobuf.g(unknownFields, extensions, defaultInstance);
                }
            } else if (androidx.datastore.preferences.protobuf.d.class.isAssignableFrom(messageType)) {
                // Proto2 messages get the lite extension handler. Proto3 gets null, since proto3
                // does not declare extensions.
                if (info.getSyntax() == Syntax.PROTO2) {
                    schema = androidx.datastore.preferences.protobuf.f.x(info, InstanceFactories.LITE, ListFieldHandlers.LITE,
                            androidx.datastore.preferences.protobuf.h.d, ExtensionHandlers.LITE, MapFieldHandlers.LITE);
                } else {
                    schema = androidx.datastore.preferences.protobuf.f.x(info, InstanceFactories.LITE, ListFieldHandlers.LITE,
                            androidx.datastore.preferences.protobuf.h.d, null, MapFieldHandlers.LITE);
                }
            } else if (info.getSyntax() == Syntax.PROTO2) {
                InstanceFactory factory = InstanceFactories.FULL;
                ListFieldHandler helper = ListFieldHandlers.FULL;
                androidx.datastore.preferences.protobuf.i unknownFields = androidx.datastore.preferences.protobuf.h.b;
                ExtensionHandler extensions = ExtensionHandlers.FULL;

                if (extensions == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = androidx.datastore.preferences.protobuf.f.x(info, factory, helper, unknownFields, extensions, MapFieldHandlers.FULL);
            } else {
                // The full proto3 path uses h.c as its unknown-field schema, where the full proto2
                // path uses h.b.
                schema = androidx.datastore.preferences.protobuf.f.x(info, InstanceFactories.FULL, ListFieldHandlers.FULL,
                        androidx.datastore.preferences.protobuf.h.c, null, MapFieldHandlers.FULL);
            }

            ProtoSchema existing;
            // Another thread cached a schema first, so that one is returned and the schema built
            // here is discarded.
            if ((existing = (ProtoSchema) cache.putIfAbsent(messageType, schema)) != null) {
                schema = existing;
            }
        }

        return schema;
    }

    public ProtoRegistry() {
    }

    static {
        INSTANCE = new ProtoRegistry();
    }
}
