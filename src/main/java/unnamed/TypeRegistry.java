/*
 * Looks up adapters by class and answers getSchemaInfo by delegating to getAdapter.
 */
package unnamed;

public interface TypeRegistry extends SchemaRegistryImpl {
    MessageSchemaInfo getAdapter(Class type);
    
    boolean hasAdapter(Class type);

    @Override
    default MessageSchemaInfo getSchemaInfo(Class messageType) {
        return getAdapter(messageType);
    }
}
