/*
 * Caches one MessageSchema2 per message class in a concurrent map and builds it on first request.
 * When flags bit 2 is set, the schema is a RawMessageSchema over the raw schema. Otherwise
 * MessageSchemaFactory builds it, with EmptyValue.EMPTY as the extension argument, or null for
 * PROTO3 syntax. putIfAbsent makes every caller end up with the first schema stored.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {

    public static final SchemaRegistry instance = new SchemaRegistry();

    /**
     * Cache of schemas for already loaded message types.
     */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();

    public final CoreHelper factory = new CoreHelper(2);

    public final MessageSchema2 getSchema(Class messageType) {
        Charset charset = CharsetConstants.UTF_8;

        // A null class throws NullPointerException with the message "messageType" before the cache
        // is touched.
        if (messageType == null) {
            throw new NullPointerException("messageType");
        }
        ConcurrentHashMap cache = this.schemaCache;

        MessageSchema2 schema = (MessageSchema2) cache.get(messageType);
        if (schema == null) {
            CoreHelper helper = this.factory;
            helper.getClass();
            GeneratedMessage.class.isAssignableFrom(messageType);
            MessageSchemaInfo info = ((SchemaRegistryImpl) helper.target).getSchemaInfo(messageType);
            // Only bit 2 counts. Flags 3 gives 3 & 2 = 2, so true, and flags 1 gives 0, so false.
            boolean arrayField = (info.flags & 2) == 2;
            ExtensionSupport registry = EmptyValue.EMPTY;
            if (arrayField) {
                schema = new RawMessageSchema(info.schema);
            } else {
                switch (info.getSyntax()) {
                    case PROTO3:
                        // PROTO3 messages get a null extension argument, while every other syntax
                        // keeps EmptyValue.EMPTY.
                        registry = null;
                        break;
                    default:
                        break;
                }
                schema = MessageSchemaFactory.createSchema(info, registry);
            }
            // Two threads can both miss the cache and both build a schema. Only the first one is
            // stored, and the other thread discards its own and returns the stored one.
            MessageSchema2 existing = (MessageSchema2) cache.putIfAbsent(messageType, schema);
            if (existing != null) {
                schema = existing;
            }
        }
        return schema;
    }
}
