/*
 * Returns one schema object per message class, building it on first request and keeping it in a
 * concurrent map. On a miss, it checks the class against two assignability rules and fetches the
 * class's message info from the component registry. It then picks a builder based on the info's
 * flag bit 2, on whether the class is assignable to com.google.protobuf.a, and on whether its
 * syntax is PROTO2. Building runs outside any lock, and putIfAbsent keeps the first stored schema
 * so that concurrent callers all get the same one.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class ProtoSchemaCache {
    public static final ProtoSchemaCache INSTANCE = new ProtoSchemaCache();

    public final ConcurrentHashMap schemaMap = new ConcurrentHashMap<>();

    public final PermissionHelper schemaFactory = new PermissionHelper(1);

    public final ev0 schemaFor(Class messageType) {
        Charset charset = ProtoCharsets.DEFAULT_CHARSET;
        // A null class is rejected by name before the map lookup, which would also fail on a null
        // key.
        if (messageType == null) {
            throw new NullPointerException("messageType");
        }
        ConcurrentHashMap concurrentHashMap = this.schemaMap;
        ev0 s = (ev0) concurrentHashMap.get(messageType);
        if (s == null) {
            PermissionHelper messageInfoFactory = this.schemaFactory;
            messageInfoFactory.getClass();
            Class cls = com.google.protobuf.e.a;
            // The class is rejected only when it is not assignable to com.google.protobuf.a and
            // e.a is non-null and not assignable either; when e.a is null, every class passes.
            if (!com.google.protobuf.a.class.isAssignableFrom(messageType) && (cls = com.google.protobuf.e.a) != null && !cls.isAssignableFrom(messageType)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
            }
            Wo0 messageInfo = ((ComponentRegistry) messageInfoFactory.target).getComponent(messageType);
            // With flag bit 2 set, a com.google.protobuf.d is built directly; the other branches
            // call com.google.protobuf.c.s with LITE or FULL helper sets.
            if ((messageInfo.d & 2) == 2) {
                boolean isAssignableFrom = com.google.protobuf.a.class.isAssignableFrom(messageType);
                P build = messageInfo.a;
                // Classes not assignable to com.google.protobuf.a need FULL extension support,
                // which must be loaded, or an IllegalStateException is thrown.
                if (!isAssignableFrom) {
                    com.google.protobuf.f b3 = com.google.protobuf.e.b;
                    ExtensionHandler unknownFieldSetLiteSchemaHelper = ExtensionSupport.FULL;
                    if (unknownFieldSetLiteSchemaHelper == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    s = new com.google.protobuf.d(b3, unknownFieldSetLiteSchemaHelper, build);
                } else {
                    com.google.protobuf.h registry = com.google.protobuf.e.d;
                    ExtensionHandler b2 = ExtensionSupport.LITE;
                    s = new com.google.protobuf.d(registry, b2, build);
                }
            } else if (com.google.protobuf.a.class.isAssignableFrom(messageType)) {
                // PROTO2 messages receive extension support, while the other syntax passes null in
                // its place.
                if (messageInfo.d() == ProtoSyntax2.PROTO2) {
                    s = com.google.protobuf.c.s(messageInfo, InstanceFactories.LITE, ListSchemaSet.LITE, com.google.protobuf.e.d, ExtensionSupport.LITE, MapSupport.LITE);
                } else {
                    s = com.google.protobuf.c.s(messageInfo, InstanceFactories.LITE, ListSchemaSet.LITE, com.google.protobuf.e.d, null, MapSupport.LITE);
                }
            } else if (messageInfo.d() == ProtoSyntax2.PROTO2) {
                InstanceFactory instances = InstanceFactories.FULL;
                ListSchemaHandler lists = ListSchemaSet.FULL;
                com.google.protobuf.f b3 = com.google.protobuf.e.b;
                ExtensionHandler extensions = ExtensionSupport.FULL;
                if (extensions == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                s = com.google.protobuf.c.s(messageInfo, instances, lists, b3, extensions, MapSupport.FULL);
            } else {
                s = com.google.protobuf.c.s(messageInfo, InstanceFactories.FULL, ListSchemaSet.FULL, com.google.protobuf.e.c, null, MapSupport.FULL);
            }
            // If another thread stored a schema first, that one is returned and the one built here
            // is dropped.
            ev0 schema2 = (ev0) concurrentHashMap.putIfAbsent(messageType, s);
            if (schema2 != null) {
                return schema2;
            }
        }
        return s;
    }
}
