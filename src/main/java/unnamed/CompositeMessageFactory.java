/*
 * Combines several TypeRegistry instances into one by asking them in array order and delegating to
 * the first whose hasAdapter accepts the message type. Both methods run the same search, so
 * getAdapter succeeds exactly when hasAdapter returns true.
 */
package unnamed;

public final class CompositeMessageFactory implements TypeRegistry {
    /**
     * Order matters: when several registries accept a type, the earliest wins.
     */
    public TypeRegistry[] factories;

    @Override
    public final MessageSchemaInfo getAdapter(Class messageType) {
        TypeRegistry[] typeRegistryArr = this.factories;
        for (TypeRegistry typeRegistry : typeRegistryArr) {
            if (typeRegistry.hasAdapter(messageType)) {
                return typeRegistry.getAdapter(messageType);
            }
        }
        // Reached only when no registry accepts the type; the message names the class.
        String concat = "No factory is available for message type: ".concat(messageType.getName());
        throw new UnsupportedOperationException(concat);
    }

    @Override
    public final boolean hasAdapter(Class messageType) {
        for (TypeRegistry typeRegistry : this.factories) {
            if (typeRegistry.hasAdapter(messageType)) {
                return true;
            }
        }
        return false;
    }
}
